// Stand-in for the outside framework's entity metadata registry (com.my.dal), written from its callers.
package com.my.dal.db;

import com.my.dal.base.Pair;
import com.my.dal.orm.EntityField;
import com.my.dal.orm.IEntityMeta;
import com.my.mycommon.orm.IEntity;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

/**
 * Metadata of entity classes, built once per class from the @Column getters of the class and its
 * super classes.
 */
public class EntityMetaSet {

    private final Map<Class<?>, Pair<IEntityMeta<?>, IEntityHelper>> _metas = new ConcurrentHashMap<Class<?>, Pair<IEntityMeta<?>, IEntityHelper>>();

    public void add(Class<?> entityClass) {
        if (entityClass.getAnnotation(Table.class) == null) {
            throw new IllegalArgumentException(entityClass + " has no @Table");
        }
        final Meta meta = new Meta(entityClass);
        IEntityHelper helper = new IEntityHelper() {
            @Override
            public MapSqlParameterSource toSource(IEntity entity) {
                MapSqlParameterSource source = new MapSqlParameterSource();
                for (EntityField field : meta.getQuery()) {
                    source.addValue(field.getAttribueName(), field.getValue(entity));
                }
                return source;
            }
        };
        _metas.put(entityClass, new Pair<IEntityMeta<?>, IEntityHelper>(meta, helper));
    }

    public Pair<IEntityMeta<?>, IEntityHelper> getMetaPair(Class<?> entityClass) {
        return _metas.get(entityClass);
    }

    private static class Meta implements IEntityMeta<Object> {
        private final List<EntityField> _query = new ArrayList<EntityField>();
        private final List<EntityField> _update = new ArrayList<EntityField>();
        private EntityField _id;
        private final String _insertColumns;

        Meta(Class<?> entityClass) {
            List<String> seen = new ArrayList<String>();
            StringBuilder columns = new StringBuilder();
            for (Method method : entityClass.getMethods()) {
                Column column = method.getAnnotation(Column.class);
                if (column == null || Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length > 0
                        || !method.getName().startsWith("get") || seen.contains(method.getName())) {
                    continue;
                }
                seen.add(method.getName());
                EntityField field = new EntityField(column.name(), Introspector.decapitalize(method.getName().substring(3)), method);
                _query.add(field);
                if (method.getAnnotation(Id.class) != null) {
                    _id = field;
                } else {
                    _update.add(field);
                }
                columns.append(columns.length() > 0 ? ", " : "").append(column.name());
            }
            if (_id == null) {
                throw new IllegalArgumentException(entityClass + " has no @Id column");
            }
            _insertColumns = columns.toString();
        }

        @Override
        public List<EntityField> getQuery() {
            return Collections.unmodifiableList(_query);
        }

        @Override
        public List<EntityField> getUpdate() {
            return Collections.unmodifiableList(_update);
        }

        @Override
        public List<EntityField> getInsert() {
            return getQuery();
        }

        @Override
        public EntityField getIdField() {
            return _id;
        }

        @Override
        public String getInsertSqlColumns() {
            return _insertColumns;
        }
    }
}
