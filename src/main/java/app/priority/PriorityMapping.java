/*
 * Converts between datatransport Priority values and integer codes. It uses two tables filled once
 * at class load: a HashMap from priority to code, and a SparseArray from code back to priority.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import com.google.android.datatransport.Priority;

public abstract class PriorityMapping
{
    public static final HashMap valueByPriority = new HashMap<>();

    public static final SparseArray priorityByValue = new SparseArray<>();

    static
    {
        valueByPriority.put(Priority.DEFAULT, 0);

        valueByPriority.put(Priority.VERY_LOW, 1);

        valueByPriority.put(Priority.HIGHEST, 2);

        // Building the reverse table from the forward one keeps the two tables consistent.
        for (Object key : valueByPriority.keySet())
        {
            priorityByValue.append((Integer) valueByPriority.get(key), key);
        }
    }

    public static int toValue(Priority priority)
    {
        Integer offset = (Integer) valueByPriority.get(priority);

        // Only DEFAULT, VERY_LOW and HIGHEST are mapped. Any other Priority, or null, throws here.
        if (offset == null)
        {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return offset;
    }

    public static Priority toPriority(int value)
    {
        Priority priority = (Priority) priorityByValue.get(value);

        // Codes other than 0, 1 and 2 throw. For example, toPriority(2) returns HIGHEST.
        if (priority == null)
        {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
