package app.transport;

import android.util.SparseArray;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/**
 * Two-way mapping between {@link Priority} values and the integers used to serialize them.
 */
public abstract class PriorityMapping
{
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<>();
    public static final SparseArray<Priority> priorityByValue = new SparseArray<>();

    static
    {
        // Each integer must stay unique; a repeated value would leave only one Priority for it in
        // the reverse map.
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // Build the reverse lookup from the forward map.
        for(Priority priority : valueByPriority.keySet())
        {
            // keySet order is unspecified, but SparseArray.append falls back to a sorted insert
            // when a key is not larger than the last one.
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    /**
     * Map from a {@link Priority} to its integer value for serialization.
     */
    public static int toValue(final Priority priority)
    {
        // Throws for any Priority not put above, including null.
        Integer value = valueByPriority.get(priority);
        if(value != null)
            return value;

        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * Map from a serialized integer value back to a {@link Priority}.
     */
    public static Priority fromValue(final int priorityValue)
    {
        // Any value other than 0, 1 or 2 throws.
        final Priority priority = priorityByValue.get(priorityValue);
        if(priority != null)
            return priority;

        throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
    }
}
