/*
 * Maps one utility-tool record between a database table, JSON and the Swagger API description,
 * with each field carrying its column name (mostly ending in an underscore), its JSON property
 * name and an API label. The getters and setters only read and write fields, and pkVal hands the
 * id to the base model so operations by key use that column.
 */
package com.branovik.dg.model;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.branovik.base.entity.AutoFillModel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

@ApiModel(value = "DgCommonTools对象", description = "实用工具管理")
public class DgCommonTools extends AutoFillModel<DgCommonTools>{

	private static final long serialVersionUID = 1L;

    /**
     * With ASSIGN_ID, MyBatis-Plus generates this key on insert when it is still null, so callers
     * can leave it unset for new records.
     */
    @ApiModelProperty(value = "主键")
	@TableId(value = "id_", type = IdType.ASSIGN_ID)
	@JsonProperty("id")
    private String id;

    @ApiModelProperty(value = "附件")
	@TableField(value = "file_id_")
	@JsonProperty("fileId")
    private String fileId;

	/**
	 * 附件JSON
	 */
	@ApiModelProperty(value = "附件JSON")
	@TableField(value = "FILE_JSON_")
	@JsonProperty("fileJson")
	private String fileJson;

	/**
	 * 描述
	 */
	@ApiModelProperty(value = "描述")
	@TableField(value = "desc_")
	@JsonProperty("desc")
	private String desc;

    @ApiModelProperty(value = "实用工具名称")
	@TableField(value = "name_")
	@JsonProperty("name")
    private String name;

    @ApiModelProperty(value = "图标")
	@TableField(value = "icon_")
	@JsonProperty("icon")
    private String icon;

    /**
     * The API label reads as an updater name, but the field, column and JSON name all hold the
     * creator's name.
     */
    @ApiModelProperty(value = "更新者名称")
	@TableField(value = "CREATE_BY_NAME_")
	@JsonProperty("createByName")
    private String createByName;

    @ApiModelProperty(value = "更新者名称")
	@TableField(value = "UPDATE_BY_NAME_")
	@JsonProperty("updateByName")
    private String updateByName;

    /**
     * Sort position for display; it is a nullable Integer with no default, so unset records carry
     * null here.
     */
    @ApiModelProperty(name = "showSn",notes = "显示顺序")
	@TableField(value = "SHOW_SN_")
	@JsonProperty("showSn")
	private Integer showSn;

	/**
	 * Defaults to 0, so a record counts as not a province-level tool unless 1 is set explicitly.
	 */
	@ApiModelProperty(name = "isProvinceOrg", notes = "是否省局工具，1：是，0：否")
	@TableField(value = "IS_PROVINCE_ORG_")
	@JsonProperty("isProvinceOrg")
	private Integer isProvinceOrg = 0;



	public String getFileJson() {
		return fileJson;
	}

	public void setFileJson(String fileJson) {
		this.fileJson = fileJson;
	}

	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFileId() {
		return fileId;
	}
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getCreateByName() {
		return createByName;
	}
	public void setCreateByName(String createByName) {
		this.createByName = createByName;
	}
	public String getUpdateByName() {
		return updateByName;
	}
	public void setUpdateByName(String updateByName) {
		this.updateByName = updateByName;
	}

	public Integer getShowSn() {
		return showSn;
	}

	public void setShowSn(Integer showSn) {
		this.showSn = showSn;
	}

	public Integer getIsProvinceOrg() {
		return isProvinceOrg;
	}

	public void setIsProvinceOrg(Integer isProvinceOrg) {
		this.isProvinceOrg = isProvinceOrg;
	}

	/**
	 * Returning id lets the MyBatis-Plus model methods that work by primary key locate this row.
	 */
	@Override
	protected Serializable pkVal() {
		return this.id;
	}

	/**
	 * Only identity, file, name, icon and the two user names are printed; fileJson, desc, showSn
	 * and isProvinceOrg do not appear.
	 */
	@Override
	public String toString() {
		return "DgCommonTools{" +
			"id=" + id +
			", fileId=" + fileId +
			", name=" + name +
			", icon=" + icon +
			", createByName=" + createByName +
			", updateByName=" + updateByName +
			"}";
	}
}
