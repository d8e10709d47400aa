/*
 * Implements tool queries, saves and deletes with visibility and edit rights based on the user's
 * org. Org data comes from UCFeignService: the user's main unit, the set of org ids in the user's
 * unit tree, and the province org looked up by a fixed code. Reads for non-admins are limited to
 * tools created in their unit tree, by the province org or under "-". Updates and deletes are
 * limited to the unit tree alone. New records get IS_PROVINCE_ORG_ set to 1 only when the creating
 * group is the province org, which drives the default sort.
 */
package com.branovik.dg.manager.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.branovik.base.feign.UCFeignService;
import com.branovik.base.manager.impl.BaseManagerImpl;
import com.branovik.base.model.CommonResult;
import com.branovik.base.query.Direction;
import com.branovik.base.query.FieldRelation;
import com.branovik.base.query.FieldSort;
import com.branovik.base.query.PageBean;
import com.branovik.base.query.PageList;
import com.branovik.base.query.QueryField;
import com.branovik.base.query.QueryFilter;
import com.branovik.base.query.QueryOP;
import com.branovik.base.util.BeanUtils;
import com.branovik.base.util.MybatisParameterUtils;
import com.branovik.dg.dao.DgCommonToolsDao;
import com.branovik.dg.manager.DgCommonToolsManager;
import com.branovik.dg.model.DgCommonTools;
import com.branovik.uc.api.impl.util.ContextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * <pre>
 * 描述：实用工具管理管理类
 * </pre>
 */
@Service
public class DgCommonToolsManagerImpl extends BaseManagerImpl<DgCommonToolsDao, DgCommonTools> implements DgCommonToolsManager {

    /**
     * Lookup code passed to getOrgByIdOrCode to fetch the province org; its id is compared with
     * creator and group ids.
     */
    private static final String PROVINCE_ORG_CODE = "xzwd_gdsjyglj_016";
    @Autowired
    UCFeignService ucFeignService;


    @Override
    @Transactional(readOnly = true)
    public PageList<DgCommonTools> query(QueryFilter<DgCommonTools> queryFilter) {
        // A default order applies only when the caller set no sorter: IS_PROVINCE_ORG_ descending
        // puts rows with 1 before 0, then SHOW_SN_ ascending.
        if(BeanUtils.isEmpty(queryFilter.getSorter())){
            //根据是否省级机构字段排序
            queryFilter.withSorter(new FieldSort("IS_PROVINCE_ORG_", Direction.DESC));
            //根据排序字段排序
            queryFilter.withSorter(new FieldSort("SHOW_SN_", Direction.ASC));
        }
        //获取当前登录用户主单位信息
        ObjectNode mainUnit = ucFeignService.getUnitByUserId(ContextUtil.getCurrentUser().getUserId());
        // With no main unit, an empty PageList is returned before any DB query, for admins as
        // well.
        if(BeanUtils.isEmpty(mainUnit)){
            return new PageList<>();
        }
        //查询出省级机构
        ObjectNode provinceOrg = ucFeignService.getOrgByIdOrCode(PROVINCE_ORG_CODE);
        //管理员不过滤，非管理员,判断登录用户区域范围
        if (!ContextUtil.getCurrentUser().isAdmin()) {
            //获取当前用户隶属主单位及所有子孙单位
            Set<String> allOrgIds = ucFeignService.getOrgIdsUnderCurUnit(ContextUtil.getCurrentUser().getUserId());
            // The literal "-" joins the allowed creator org ids, so rows whose CREATE_ORG_ID_ is
            // "-" also pass the filter.
            allOrgIds.add("-");
            //将省级机构Id添加到列表
            if(BeanUtils.isNotEmpty(provinceOrg) && BeanUtils.isNotEmpty(provinceOrg.get("id"))){
                // Adding the province org id lets every non-admin see tools created by the
                // province org, though they cannot edit or delete them.
                allOrgIds.add(provinceOrg.get("id").asText());
            }
            //对allOrgIds进行分批取出
            List<List<String>> splitList = MybatisParameterUtils.splitList(new ArrayList<>(allOrgIds), 200);
            for (List<String> list : splitList) {
                // Each sublist produced by splitList with size 200 becomes its own IN condition in
                // group inGroup with OR relation, so a row matches when its creator org id is in
                // any sublist.
                queryFilter.withQuery(new QueryField("CREATE_ORG_ID_",list, QueryOP.IN, FieldRelation.OR,"inGroup"));
            }
        }
        PageBean pageBean = queryFilter.getPageBean();
        // getPageBean must be non-null here, or this line throws.
        pageBean.setShowTotal(false);
        // The wrapper is built from the filter, so it carries the sorters and IN groups added
        // above.
        IPage<DgCommonTools> result = baseMapper.selectPage(convert2IPage(pageBean), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(result);
    }

    @Override
    public DgCommonTools getDetail(String id) {
        return get(id);
    }

    @Override
    @Transactional
    public void createOrUpdate(DgCommonTools dgCommonTools) {
        // An empty id means insert: IS_PROVINCE_ORG_ starts at 0, becomes 1 only if the current
        // group id equals the province org id, and the creator name is recorded.
        if(BeanUtils.isEmpty(dgCommonTools.getId())){
            //标致是否是省级机构，默认是不是
            dgCommonTools.setIsProvinceOrg(0);
            //获取当前登录用户组织
            String currentGroupId = ContextUtil.getCurrentGroupId();
            //查询出省级机构
            ObjectNode provinceOrg = ucFeignService.getOrgByIdOrCode(PROVINCE_ORG_CODE);
            if(BeanUtils.isNotEmpty(currentGroupId) && BeanUtils.isNotEmpty(provinceOrg) && currentGroupId.equals(provinceOrg.get("id").asText())){
                dgCommonTools.setIsProvinceOrg(1);
            }
            dgCommonTools.setCreateByName(ContextUtil.getCurrentUser().getFullname());
        }else if(!ContextUtil.getCurrentUser().isAdmin()){
            //非管理员只能更新本单位及子孙单位的实用工具
            DgCommonTools old = get(dgCommonTools.getId());
            // For a non-admin update, the stored record's creator org must be in the user's unit
            // tree; the province org and "-" are not added here. If no record exists for the id,
            // the check is skipped.
            if(BeanUtils.isNotEmpty(old) && !ucFeignService.getOrgIdsUnderCurUnit(ContextUtil.getCurrentUser().getUserId()).contains(old.getCreateOrgId())){
                throw new RuntimeException(String.format("名称为【%s】的实用工具你无权限修改，请重新选择！",old.getName()));
            }
        }
        // The updater name is set on both inserts and updates.
        dgCommonTools.setUpdateByName(ContextUtil.getCurrentUser().getFullname());
        saveOrUpdate(dgCommonTools);
    }

    @Override
    public CommonResult<String> removeDgCommonToolsByIds(List<String> ids) throws Exception {
        // Admins skip this check; for others, the tools are loaded by id and the first one created
        // outside the user's unit tree aborts the call. Ids with no stored row are not checked.
        if (!ContextUtil.getCurrentUser().isAdmin()) {
            LambdaQueryWrapper<DgCommonTools> queryWrapper = new LambdaQueryWrapper<>();
            queryWrapper.in(DgCommonTools::getId, ids);
            List<DgCommonTools> dgCommonToolsList = this.list(queryWrapper);
            //获取当前用户隶属主单位及所有子孙单位
            Set<String> allOrgIds = ucFeignService.getOrgIdsUnderCurUnit(ContextUtil.getCurrentUser().getUserId());
            for (DgCommonTools dgCommonTools : dgCommonToolsList) {
                String createOrgId = dgCommonTools.getCreateOrgId();
                if(!allOrgIds.contains(createOrgId)){
                    throw new RuntimeException(String.format("名称为【%s】的实用工具你无权限删除，请重新选择！",dgCommonTools.getName()));
                }
            }
        }
        // Runs for all given ids once the checks pass or are skipped.
        baseMapper.deleteBatchIds(ids);
        return CommonResult.ok().message("删除成功！");
    }
}
