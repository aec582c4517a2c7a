/*
 * Walks each nested class of R by reflection and checks three things: every field holds an id
 * whose top byte is 0x7f, each nested class uses one type byte that no other class uses, and no id
 * repeats within a class.
 */
package com.ralnerex.science12852;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachTypeHasItsOwnByteAndUniqueIdsInTheAppPackage() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            // A value of -1 means no field has been seen yet, so the first field fixes the type
            // byte.
            int typeByte = -1;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue(name + " is outside package 0x7f", id >>> 24 == 0x7f);
                // For 0x7f010003 this gives type byte 0x01.
                int idType = (id >> 16) & 0xff;
                if (typeByte < 0) {
                    typeByte = idType;
                    assertTrue(name + " shares its type byte with another type", types.add(typeByte));
                }
                assertTrue(name + " has another type byte", idType == typeByte);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
