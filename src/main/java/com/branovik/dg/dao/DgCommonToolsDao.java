package com.branovik.dg.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.branovik.dg.model.DgCommonTools;

/**
 *
 * <pre>
 * 描述：实用工具管理DAO接口
 *
 * </pre>
 */
public interface DgCommonToolsDao extends BaseMapper<DgCommonTools> {



}
