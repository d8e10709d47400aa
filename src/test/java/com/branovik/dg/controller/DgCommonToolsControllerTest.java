/*
 * Drives the dg tool endpoints end to end through MockMvc against in-memory H2, with the UC Feign
 * client replaced by a Mockito mock answering from TREES. as() fakes the logged-in user by setting
 * the headers ContextUtil reads. save() and names() wrap the usual create and list checks, and
 * each test's transaction is rolled back, so row counts start from an empty table.
 */
package com.branovik.dg.controller;

import static org.hamcrest.Matchers.aMapWithSize;
import static org.hamcrest.Matchers.contains;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.branovik.base.feign.UCFeignService;
import com.branovik.dg.dao.DgCommonToolsDao;
import com.branovik.dg.model.DgCommonTools;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

/** Only UC is mocked: TREES holds each user's unit, then the units under it (1 is the province). */
@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:dg")
@AutoConfigureMockMvc
@Transactional
class DgCommonToolsControllerTest {

    private static final String B = "/dgCommonTools/v1";
    /**
     * u_a's scope is 11 and 111 and u_b's only 12, so neither sees the other's tools; admin and
     * u_prov share the province tree.
     */
    private static final Map<String, List<String>> TREES = Map.of("admin", List.of("1", "11", "111", "12"),
            "u_prov", List.of("1", "11", "111", "12"), "u_a", List.of("11", "111"), "u_b", List.of("12"));

    @Autowired
    private MockMvc mvc;

    @Autowired
    private DgCommonToolsDao dao;

    @MockBean
    private UCFeignService uc;

    @BeforeEach
    void uc() {
        ObjectMapper json = new ObjectMapper();
        // Looking up this org code yields id 1, which gives a province user's tool isProvinceOrg
        // 1.
        when(uc.getOrgByIdOrCode("xzwd_gdsjyglj_016")).thenReturn(json.createObjectNode().put("id", "1"));
        // Users absent from TREES, such as nobody, get a null unit here and an empty id set below.
        when(uc.getUnitByUserId(anyString())).thenAnswer(a -> TREES.containsKey(a.<String>getArgument(0))
                ? json.createObjectNode().put("id", TREES.get(a.<String>getArgument(0)).get(0)) : null);
        when(uc.getOrgIdsUnderCurUnit(anyString()))
                .thenAnswer(a -> new HashSet<>(TREES.getOrDefault(a.<String>getArgument(0), List.of())));
    }

    private ResultActions as(String user, MockHttpServletRequestBuilder request) throws Exception {
        // isAdmin is true only for admin; groupId is the user's unit, or 99 for unknown users, and
        // becomes the saved createOrgId.
        return mvc.perform(request.header("userId", user).header("isAdmin", "admin".equals(user))
                .header("fullname", URLEncoder.encode("名" + user, StandardCharsets.UTF_8))
                .header("groupId", TREES.getOrDefault(user, List.of("99")).get(0)).contentType(MediaType.APPLICATION_JSON));
    }

    private DgCommonTools save(String user, String name, int showSn) throws Exception {
        as(user, post(B + "/save").content("{\"name\":\"" + name + "\",\"showSn\":" + showSn + "}"))
                .andExpect(jsonPath("$.message").value("添加实用工具管理成功"));
        // Finds the new row by name, so names must be unique within a test.
        return dao.selectList(null).stream().filter(t -> name.equals(t.getName())).findFirst().get();
    }

    private ResultActions names(String user, String path, String body, String... names) throws Exception {
        MockHttpServletRequestBuilder request = body == null ? get(B + path) : post(B + path).content(body);
        // GET responses carry the list under value and POST responses under rows; contains checks
        // both order and count.
        return as(user, request).andExpect(jsonPath(body == null ? "$.value[*].name" : "$.rows[*].name", contains(names)));
    }

    @Test
    void saveSetsProvinceFlagCreatorAndOrgThenUpdates() throws Exception {
        // u_prov's unit is 1, the province, so its tool is flagged 1, while u_a's unit 11 gives 0.
        assertEquals(1, save("u_prov", "省工具", 1).getIsProvinceOrg());
        DgCommonTools city = save("u_a", "甲工具", 1);
        assertEquals(0, city.getIsProvinceOrg());
        assertEquals("名u_a", city.getCreateByName());
        assertEquals("11", city.getCreateOrgId());

        as("u_prov", post(B + "/save").content("{\"id\":\"" + city.getId() + "\",\"name\":\"甲工具2\"}"))
                .andExpect(jsonPath("$.message").value("更新实用工具管理成功"));
        // u_b's tree holds only 12, so editing a tool created in 11 is refused and the exception
        // comes out of perform.
        assertThrows(Exception.class, () -> as("u_b", post(B + "/save").content("{\"id\":\"" + city.getId() + "\"}")));
        DgCommonTools updated = dao.selectById(city.getId());
        // The update records its editor but keeps the creator's name.
        assertEquals("名u_prov", updated.getUpdateByName());
        assertEquals("名u_a", updated.getCreateByName());
    }

    @Test
    void getDetailReturnsToolAndRefusesNoId() throws Exception {
        String id = save("u_a", "甲工具", 1).getId();
        as("u_a", get(B + "/getDetail").param("id", id)).andExpect(jsonPath("$.value.id").value(id));
        as("u_a", get(B + "/getDetail")).andExpect(status().isBadRequest());
    }

    @Test
    void queryFiltersToUnitTreeAndProvinceOrg() throws Exception {
        save("u_prov", "省工具", 9);
        save("u_a", "甲工具", 1);
        save("u_b", "乙工具", 2);
        // u_a sees its own tool and the province tool, not u_b's; the province tool comes first
        // despite the largest showSn.
        names("u_a", "/query", "{}", "省工具", "甲工具");
        names("admin", "/query", "{}", "省工具", "甲工具", "乙工具");
        // With no unit and no tree, even the province tool is hidden.
        as("nobody", post(B + "/query").content("{}")).andExpect(jsonPath("$.rows").isEmpty());
        // The IN filter is ANDed with the user's scope, so 乙工具 stays excluded.
        names("u_a", "/query", "{\"querys\":[{\"property\":\"name_\",\"value\":[\"乙工具\",\"甲工具\"],"
                + "\"operation\":\"IN\",\"relation\":\"AND\",\"group\":\"main\"}]}", "甲工具");
        // With showSn 9, 2 and 1, DESC order and page 2 of size 1 leave 乙工具.
        names("admin", "/query", "{\"pageBean\":{\"page\":2,\"pageSize\":1},"
                + "\"sorter\":[{\"property\":\"SHOW_SN_\",\"direction\":\"DESC\"}]}", "乙工具");
    }

    @Test
    void getAllGivesFirstNineProvinceFirstThenByShowSn() throws Exception {
        // Saving in descending order makes insertion order disagree with showSn, so the result
        // proves sorting.
        for (int i = 10; i >= 1; i--) {
            save("u_a", "t" + i, i);
        }
        save("u_prov", "省工具", 20);
        // Nine rows: the province tool first, then t1 to t8 by showSn; t9 and t10 fall past the
        // limit.
        names("u_a", "/getAll", null, "省工具", "t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8");
    }

    @Test
    void batchDeleteRefusesToolsOutsideTreeUnlessAdmin() throws Exception {
        String own = save("u_a", "甲工具", 1).getId();
        String other = save("u_b", "乙工具", 2).getId();
        Exception refused = assertThrows(Exception.class,
                () -> as("u_a", delete(B + "/batchDelete").param("ids", own, other)));
        // The whole batch is refused, naming the tool outside u_a's tree, and neither row is
        // deleted.
        assertEquals("名称为【乙工具】的实用工具你无权限删除，请重新选择！", refused.getCause().getMessage());
        assertEquals(2, dao.selectCount(null));

        as("u_a", delete(B + "/batchDelete").param("ids", own)).andExpect(jsonPath("$.message").value("删除成功！"));
        as("admin", delete(B + "/batchDelete").param("ids", other)).andExpect(status().isOk());
        assertEquals(0, dao.selectCount(null));
    }

    @Test
    void apiDocsOfGroupDg() throws Exception {
        // Only controllers tagged group_dg appear; adding or removing one of their endpoints
        // changes the expected count of five paths.
        mvc.perform(get("/v2/api-docs?group=group_dg"))
                .andExpect(jsonPath("$.info.title").value("dg模块"))
                .andExpect(jsonPath("$.paths['" + B + "/query']").exists())
                .andExpect(jsonPath("$.paths", aMapWithSize(5)));
    }
}
