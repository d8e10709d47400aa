/*
 * Declares the service contract for tools: detail lookup, create-or-update with org rules, and
 * batch delete returning a ready CommonResult, on top of BaseManager.
 */
package com.branovik.dg.manager;

import com.branovik.base.manager.BaseManager;
import com.branovik.base.model.CommonResult;
import com.branovik.dg.model.DgCommonTools;

import java.util.List;

/**
 * 
 * <pre>
 * 描述：实用工具管理管理类
 * </pre>
 */
public interface DgCommonToolsManager extends BaseManager<DgCommonTools> {
    DgCommonTools getDetail(String id);

    void createOrUpdate(DgCommonTools dgCommonTools);

    /**
     * Returns the response body the controller sends as is; throws when a non-admin lacks rights
     * to any of the tools.
     */
    CommonResult<String> removeDgCommonToolsByIds(List<String> ids) throws Exception;
}
