/*
 * Exposes REST endpoints for the tools list under /dgCommonTools/v1/: paged query, detail, save, a
 * short sorted list and batch delete. Each endpoint delegates to DgCommonToolsManager through
 * baseService. The manager's query and delete add org-based checks for non-admin users, and its
 * save does so for updates. The controller only wraps results in CommonResult or PageList and
 * picks messages.
 */
package com.branovik.dg.controller;

import com.branovik.base.annotation.ApiGroup;
import com.branovik.base.controller.BaseController;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.util.StringUtil;
import com.branovik.dg.manager.DgCommonToolsManager;
import com.branovik.dg.model.DgCommonTools;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.Arrays;
import java.util.List;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * <pre>
 * 描述：实用工具管理 控制器类
 * </pre>
 *
 */
@RestController
@RequestMapping("/dgCommonTools/v1/")
@Api(tags = "实用工具管理")
@ApiGroup(group = "group_dg")
public class DgCommonToolsController extends BaseController<DgCommonToolsManager, DgCommonTools> {




    /**
	 * 描述: 分页查询实用工具管理结果 <br/>
	 */
    @ApiOperation(value = "分页查询结果")
    @PostMapping(value = "/query", produces = "application/json; charset=utf-8")
    public PageList<DgCommonTools> query(@ApiParam(name = "queryFilter", value = "分页查询信息") @RequestBody QueryFilter<DgCommonTools> queryFilter) {
        // The manager adds the default sort when the filter has none and limits non-admin users to
        // tools created in their unit tree, the province org or "-"; the filter must carry a page
        // bean.
        return this.baseService.query(queryFilter);
    }



    /**
	 * 描述: 根据ID获取实用工具管理数据详情 <br/>
	 */
    @ApiOperation(value = "根据id获取实用工具管理数据详情", httpMethod = "GET", notes = "根据id获取实用工具管理数据详情")
    @GetMapping("/getDetail")
    public CommonResult<DgCommonTools> getDetail(@ApiParam(name = "id", value = "业务对象主键", required = true)
                                             @RequestParam(required = true) String id) throws Exception {
        // getDetail is a plain get by id, so this endpoint applies no org check, unlike query.
        return CommonResult.ok().value(this.baseService.getDetail(id));
    }



    /**
	 * 描述: 新增更新实用工具管理数据 <br/>
	 */
    @ApiOperation(value = "新增,更新实用工具管理数据", httpMethod = "POST", notes = "新增,更新实用工具管理数据")
    @PostMapping("/save")
    public CommonResult<String> save(@ApiParam(name = "DgCommonTools", value = "实用工具管理对象", required = true) @RequestBody DgCommonTools dgCommonTools) throws Exception {
        // The message is picked from the id before saving: an empty id means a new record and the
        // add message, anything else the update message.
        String msg = StringUtil.isEmpty(dgCommonTools.getId()) ? "添加实用工具管理成功" : "更新实用工具管理成功";
        this.baseService.createOrUpdate(dgCommonTools);
        return CommonResult.ok().message(msg);
    }


    @GetMapping(value = "/getAll", produces = "application/json; charset=utf-8")
    @ApiOperation(value = "查询所有的使用工具")
    public CommonResult<List<DgCommonTools>> getAll(){
        // Only the single page described by PageBean(1, 9) is fetched, so the returned list holds
        // the rows of that page rather than every stored tool.
        QueryFilter<DgCommonTools> queryFilter = QueryFilter.build();
        // Because sorters are set here, the manager's default-sort branch is skipped, but the
        // order it would apply is the same: province-org tools first, then SHOW_SN_ ascending.
        queryFilter.setPageBean(new PageBean(1,9));
        //根据是否省级机构字段排序
        queryFilter.withSorter(new FieldSort("IS_PROVINCE_ORG_", Direction.DESC));
        //根据排序字段排序
        queryFilter.withSorter(new FieldSort("SHOW_SN_", Direction.ASC));
        // The same manager query runs, so a user without a main unit gets an empty list and
        // non-admins see only tools whose creator org is allowed.
        PageList<DgCommonTools> dgCommonToolsPageList = this.baseService.query(queryFilter);
        // Only the rows are returned; the paging data in the PageList is dropped.
        return CommonResult.ok().value(dgCommonToolsPageList.getRows());
    }

    /**
     * 描述: 根据id集合批量删除 <br/>
     */
    @ApiOperation(value = "根据id集合批量删除")
    @DeleteMapping("/batchDelete")
    public CommonResult<String> batchDelete(@ApiParam(name = "ids", value = "实体集合") @RequestParam String... ids) throws Exception {
        // The manager builds the CommonResult; for non-admins it throws if any listed tool was
        // created outside their unit tree, and nothing is deleted then.
        return this.baseService.removeDgCommonToolsByIds(Arrays.asList(ids));
    }

}
