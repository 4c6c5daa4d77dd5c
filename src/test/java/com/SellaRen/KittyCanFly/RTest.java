/*
 * Checks R's constants through reflection: every id class keeps one package byte and its own type
 * byte with no repeats, and every styleable index constant selects its matching attr in a strictly
 * ascending group array.
 */
package com.SellaRen.KittyCanFly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachIdHasTheAppPackageOneTypeByteAClassAndNoTwin() throws Exception {
        Map<Integer, String> classOfTypeByte = new HashMap<>();
        for (Class<?> ids : R.class.getDeclaredClasses()) {
            // Skipped because its fields are arrays and indexes, not ids.
            if (ids == R.styleable.class) continue;
            Field[] fields = ids.getFields();
            // The first field fixes the class's type byte, e.g. 0x7f040012 >> 16 & 0xff gives
            // 0x04, and every later field must match it.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            Set<Integer> seen = new HashSet<>();
            for (Field f : fields) {
                int id = f.getInt(null);
                String name = "R." + ids.getSimpleName() + "." + f.getName();
                assertEquals(name + " package", 0x7f, id >>> 24);
                assertEquals(name + " type byte", typeByte, (id >> 16) & 0xff);
                // The set is rebuilt for each class, so repeats are caught only within a class.
                assertTrue(name + " repeats another id", seen.add(id));
            }
            // put returns the class that already held this byte, so anything but null fails.
            String other = classOfTypeByte.put(typeByte, ids.getSimpleName());
            assertNull("R." + ids.getSimpleName() + " shares its type byte with R." + other, other);
        }
    }

    @Test
    public void eachIndexConstantPointsAtItsAttrInItsAscendingGroup() throws Exception {
        Map<String, int[]> groups = new HashMap<>();
        for (Field f : R.styleable.class.getFields()) {
            if (f.getType() == int[].class) groups.put(f.getName(), (int[]) f.get(null));
        }
        Map<String, Set<Integer>> indexed = new HashMap<>();
        for (Field f : R.styleable.class.getFields()) {
            if (f.getType() != int.class) continue;
            String name = f.getName();
            // The longest matching group wins, so a field under group a_b is not credited to group
            // a.
            String group = groups.keySet().stream().filter(g -> name.startsWith(g + "_"))
                    .max(Comparator.comparingInt(String::length)).orElse(null);
            assertNotNull(name + " names no group", group);
            int index = f.getInt(null);
            // The rest of the name after the group's underscore must name an R.attr field, or
            // getField throws.
            int attr = R.attr.class.getField(name.substring(group.length() + 1)).getInt(null);
            assertEquals("R.styleable." + name, attr, groups.get(group)[index]);
            indexed.computeIfAbsent(group, g -> new HashSet<>()).add(index);
        }
        for (Map.Entry<String, int[]> group : groups.entrySet()) {
            int[] attrs = group.getValue();
            for (int i = 0; i < attrs.length; i++) {
                // Requiring strictly increasing values also rejects repeated attrs within a group.
                assertTrue(group.getKey() + " is not ascending at " + i, i == 0 || attrs[i - 1] < attrs[i]);
                assertTrue(group.getKey() + "[" + i + "] has no index constant",
                        indexed.getOrDefault(group.getKey(), Set.of()).contains(i));
            }
        }
    }
}
