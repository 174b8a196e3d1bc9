/*
 * Uses reflection to check that the int fields of each nested class of R form one dense block of
 * ids. The type byte of the first field is the one that every other field in that class must
 * match, and no two classes may share it.
 */
package com.renritix.trip.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  /** Every id is 0x7fTTEEEE: one type byte TT per nested class, entries EEEE running 0 to n-1. */
  @Test
  public void eachIdNamesOneResourceOfOneType() throws IllegalAccessException {
    Class<?>[] types = R.class.getDeclaredClasses();
    assertTrue(types.length > 0);
    Set<Integer> typeBytes = new HashSet<>();
    for (Class<?> type : types) {
      Field[] fields = type.getDeclaredFields();
      assertTrue(type.getSimpleName(), fields.length > 0);
      // Shift binds tighter than the mask, so 0x7f030002 gives 0x03. The length check above keeps
      // fields[0] from failing.
      int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
      assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
      Set<Integer> entries = new HashSet<>();
      for (Field field : fields) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        assertEquals(name, typeByte, id >>> 16 & 0xff);
        int entry = id & 0xffff;
        assertTrue(name + " repeats an id", entries.add(entry));
        // With n fields, n distinct entries all below n must fill 0 to n-1 exactly, with no gaps.
        assertTrue(name + " is out of range", entry < fields.length);
      }
    }
  }
}
