// Stand-in for the outside framework's indexed enum contract (com.my.mycommon), written from its callers.
package com.my.mycommon.enums;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An enum whose constants carry their own numeric index.
 */
public interface IndexedEnum {

    int getIndex();

    class IndexedEnumUtil {

        /**
         * A list in which each constant stands at its index; unused indexes hold null.
         */
        public static <E extends IndexedEnum> List<E> toIndexes(E[] values) {
            int max = -1;
            for (E value : values) {
                max = Math.max(max, value.getIndex());
            }
            List<E> list = new ArrayList<E>(Collections.<E>nCopies(max + 1, null));
            for (E value : values) {
                if (value.getIndex() < 0 || list.get(value.getIndex()) != null) {
                    throw new IllegalArgumentException("Bad or repeated index " + value.getIndex() + " in " + value);
                }
                list.set(value.getIndex(), value);
            }
            return Collections.unmodifiableList(list);
        }

        /**
         * The constant with this index, or null when there is none.
         */
        public static <E extends IndexedEnum> E valueOf(List<E> values, int index) {
            if (index < 0 || index >= values.size()) {
                return null;
            }
            return values.get(index);
        }
    }
}
