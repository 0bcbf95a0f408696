/*
 * Exercises the generic MapperDao operations (save, update, count, paging, grouping and delete)
 * and the Wheres condition builder, using the notify message logic as the DAO. Every row a test
 * writes carries its own orgId, a nanoTime value set in setUp. org() starts each condition from
 * that id, so counts see only that test's rows. SqlMapProvider is also called directly, to inspect
 * the generated SQL text without touching the database.
 */
package com.obbedex.webbase.common.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.collect.Lists;
import com.my.mycommon.orm.AutoIdEntity;
import com.obbedex.webbase.TestInjector;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.common.sql.SqlMapProvider;
import com.obbedex.webbase.module.wechat.entity.WechatNotifyMsgEntity;
import com.obbedex.webbase.module.wechat.logic.impl.WechatNotifyMsgLogicImpl;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.junit.Before;
import org.junit.Test;

/**
 * The generic data layer through a mapper of the program, against MariaDB.
 */
public class MapperDaoTest {

    private MapperDao<WechatNotifyMsgEntity> dao;
    private long org;

    @Before
    public void setUp() throws Exception {
        dao = TestInjector.get(WechatNotifyMsgLogicImpl.class);
        org = System.nanoTime();
    }

    private WechatNotifyMsgEntity msg(String name, int sort, String content) {
        WechatNotifyMsgEntity entity = new WechatNotifyMsgEntity();
        entity.setOrgId(org);
        entity.setOrgType(1);
        entity.setName(name);
        entity.setSort(sort);
        entity.setContent(content);
        return entity;
    }

    private Wheres org() {
        return Wheres.where().equal("orgId", org);
    }

    /**
     * Passes null for the two trailing findWhere arguments and keeps only the names, in the order
     * the query returned them.
     */
    private List<String> names(Wheres where) {
        List<String> names = Lists.newArrayList();
        for (WechatNotifyMsgEntity entity : dao.findWhere(WechatNotifyMsgEntity.class, where, null, null)) {
            names.add(entity.getName());
        }
        return names;
    }

    @Test
    public void statements() {
        // The single quote and the backslash must survive the SQL round trip unchanged.
        WechatNotifyMsgEntity a = dao.save(msg("O'Neil \\ a", 1, "x"));
        assertNotNull(a.getId());
        assertEquals("O'Neil \\ a", dao.get(a.getId()).getName());

        WechatNotifyMsgEntity b = msg("b", 2, null);
        // save2 inserts with the caller's id. Here that is an id far past a's.
        b.setId(a.getId() + 1000000);
        dao.save2(b);
        assertEquals("b", dao.get(b.getId()).getName());
        assertEquals(2, dao.savelist(Lists.newArrayList(msg("c", 3, null), msg("d", 4, null))));

        a.setContent("changed");
        // update is expected to skip null properties, so the next two checks expect the name to
        // stay and only the content to change.
        a.setName(null);
        assertEquals(1, dao.update(a));
        assertEquals("O'Neil \\ a", dao.get(a.getId()).getName());
        assertEquals("changed", dao.get(a.getId()).getContent());
        WechatNotifyMsgEntity nstate = new WechatNotifyMsgEntity();
        nstate.setNstate(7);
        // Only c and d, with sort 3 and 4, match sort > 2. So two rows get nstate 7, while a and b
        // keep null.
        assertEquals(2, dao.update2(nstate, org().gt("sort", 2)));

        WechatNotifyMsgEntity probe = new WechatNotifyMsgEntity();
        probe.setOrgId(org);
        // The probe's only non-null property, orgId, becomes the condition, which matches all four
        // rows a, b, c and d.
        assertEquals(4, dao.getCount(probe));
        // Ordered by sort descending with limit 1, offset 0 gives sort 4 (d) and offset 1 gives
        // sort 3 (c).
        assertEquals("d", dao.find(probe, "sort desc", 0, 1).get(0).getName());
        assertEquals("c", dao.find(probe, "sort desc", 1, 1).get(0).getName());
        assertEquals(4, dao.getEntityCount("org_id=" + org));
        assertEquals(2, dao.getEntityList("org_id=" + org + " and nstate=7", "sort", null, null).size());
        assertEquals(4, dao.getWhereCount(WechatNotifyMsgEntity.class, org()));
        // Ascending by sort gives a, b, c, d, so index 1 is b.
        assertEquals(Lists.newArrayList("b"), names(org().orderAsc("sort")).subList(1, 2));

        // Grouping by nstate gives two groups: null holds a and b (sort 1 + 2 = 3), and 7 holds c
        // and d (3 + 4 = 7). Nulls sort first in ascending order, so index 1 carries the sum 7.
        List<WechatNotifyMsgEntity> grouped = dao.getMapper().getWhereEntityWithGroupBy(WechatNotifyMsgEntity.class,
                org().groupBy("nstate").orderAsc("nstate"), null, "nstate as nstate, sum(sort) as sort", null, null, null);
        assertEquals(2, grouped.size());
        assertEquals(Integer.valueOf(7), grouped.get(1).getSort());

        assertEquals(1, dao.delete(b));
        assertNull(dao.get(b.getId()));
        // The probe now matches orgId and name c, so one row goes. deleteWhere then removes the
        // remaining a and d.
        probe.setName("c");
        assertEquals(1, dao.delete(probe));
        assertEquals(2, dao.deleteWhere(WechatNotifyMsgEntity.class, org()));
        assertEquals(0, dao.getWhereCount(WechatNotifyMsgEntity.class, org()));
    }

    @Test
    public void conditions() {
        // With sorts 1 to 4 the rows run apple, banana, cherry, grape's; banana has null content.
        dao.savelist(Lists.newArrayList(msg("apple", 1, "red"), msg("banana", 2, null), msg("cherry", 3, "red"),
                msg("grape's", 4, "green")));
        assertEquals(Lists.newArrayList("cherry"), names(org().equal("name", "cherry")));
        assertEquals(3, names(org().notEqual("name", "cherry")).size());
        // like matches anywhere in the value. likeLeft puts the wildcard on the left, so ple
        // matches an ending, and likeRight matches a beginning. The grape' pattern checks quote
        // escaping inside a pattern.
        assertEquals(Lists.newArrayList("banana"), names(org().like("name", "nan")));
        assertEquals(Lists.newArrayList("apple"), names(org().likeLeft("name", "ple")));
        assertEquals(Lists.newArrayList("cherry"), names(org().likeRight("name", "che")));
        assertEquals(Lists.newArrayList("grape's"), names(org().likeRight("name", "grape'")));
        assertEquals(Lists.newArrayList("cherry", "grape's"), names(org().gt("sort", 2).orderAsc("sort")));
        assertEquals(Lists.newArrayList("apple"), names(org().lt("sort", 2)));
        assertEquals(3, names(org().notNull("content")).size());
        assertEquals(Lists.newArrayList("grape's", "apple"),
                names(org().in("name", Lists.<Object>newArrayList("apple", "grape's")).orderDesc("sort")));
        assertEquals(Lists.newArrayList("banana", "cherry"),
                names(org().notIn("sort", Lists.<Object>newArrayList(1, 4)).orderAsc("name")));
        // The or-conditions are expected to act as org and (sort = 1 or name like nan), which
        // gives apple and banana.
        assertEquals(Lists.newArrayList("apple", "banana"),
                names(org().orEqual("sort", 1).orLike("name", "nan").orderAsc("sort")));
        // The red rows are apple and cherry. Of these only cherry matches name like err or sort =
        // 4; grape's has sort 4 but green content.
        assertEquals(Lists.newArrayList("cherry"),
                names(org().equal("content", "red").or(Wheres.where().orLike("name", "err").orEqual("sort", 4))));
    }

    /**
     * Used only to give SqlMapProvider a Date column. The test inspects generated SQL, so no
     * t_dated row is read or written.
     */
    @Entity
    @Table(name = "t_dated")
    public static class Dated extends AutoIdEntity {
        private Date made;

        @Column(name = "made")
        public Date getMade() {
            return made;
        }

        public void setMade(Date made) {
            this.made = made;
        }
    }

    @Test
    public void datesAreQuotedAndAnEmptyDeleteIsRefused() throws Exception {
        Dated dated = new Dated();
        dated.setId(5L);
        dated.setMade(new Date(Timestamp.valueOf("2026-12-13 10:00:00").getTime()));
        SqlMapProvider sql = new SqlMapProvider();
        // The Date is expected as a quoted timestamp literal with a trailing .0 in the insert,
        // update, find and where SQL alike.
        String made = "'2026-12-13 10:00:00.0'";
        assertTrue(sql.save(dated).contains(made));
        assertTrue(sql.updateData(dated).contains("made=" + made));
        assertTrue(sql.find(dated, null, null, null).contains("made=" + made));
        assertTrue(sql.selectWhereData(Dated.class, Wheres.where().equal("made", dated.getMade()), null, null).contains(made));

        WechatNotifyMsgEntity kept = dao.save(msg("kept", 1, null));
        try {
            // An entity with every property null gives no condition, so delete must throw rather
            // than remove every row. kept still being there shows that nothing was deleted.
            dao.delete(new WechatNotifyMsgEntity());
            fail();
        } catch (RuntimeException refused) {
            assertNotNull(dao.get(kept.getId()));
        }
    }

    @Test(expected = RuntimeException.class)
    public void unknownFieldIsRefused() {
        // A field name holding SQL text must be rejected with a RuntimeException rather than
        // placed into the statement.
        names(org().equal("name = name or 1", 1));
    }
}
