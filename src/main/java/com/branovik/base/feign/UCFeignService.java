package com.branovik.base.feign;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Set;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * <pre>
 * 描述：用户中心(UC)服务的组织查询接口
 * </pre>
 */
@FeignClient(name = "uc", url = "${uc.url}")
public interface UCFeignService {

    /**
     * 用户的主单位，无则为空
     */
    @GetMapping("/uc/getUnitByUserId")
    ObjectNode getUnitByUserId(@RequestParam("userId") String userId);

    /**
     * 按id或编码查询组织
     */
    @GetMapping("/uc/getOrgByIdOrCode")
    ObjectNode getOrgByIdOrCode(@RequestParam("idOrCode") String idOrCode);

    /**
     * 用户主单位及其下所有单位的id
     */
    @GetMapping("/uc/getOrgIdsUnderCurUnit")
    Set<String> getOrgIdsUnderCurUnit(@RequestParam("userId") String userId);
}
