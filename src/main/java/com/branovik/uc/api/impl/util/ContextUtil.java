/*
 * Reads the current user from headers on the request bound to the thread: userId, URL-encoded
 * fullname, isAdmin, and groupId for the organisation. Calling it outside a request thread throws
 * IllegalStateException.
 */
package com.branovik.uc.api.impl.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * <pre>
 * 描述：当前用户上下文，登录的替身：当前用户由请求头传入（见README）
 * </pre>
 */
public class ContextUtil {

    public static CurrentUser getCurrentUser() {
        return new CurrentUser();
    }

    public static String getCurrentGroupId() {
        return request().getHeader("groupId");
    }

    private static HttpServletRequest request() {
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }

    public static class CurrentUser {

        /**
         * Captured when CurrentUser is created, so an instance answers for that request only.
         */
        private final HttpServletRequest request = request();

        public String getUserId() {
            return request.getHeader("userId");
        }

        public String getFullname() {
            String fullname = request.getHeader("fullname");
            // Decoded as UTF-8, so callers must send the header URL-encoded, as the tests do.
            return fullname == null ? null : URLDecoder.decode(fullname, StandardCharsets.UTF_8);
        }

        public boolean isAdmin() {
            // Only the exact text true grants admin; a missing header means not admin.
            return "true".equals(request.getHeader("isAdmin"));
        }
    }
}
