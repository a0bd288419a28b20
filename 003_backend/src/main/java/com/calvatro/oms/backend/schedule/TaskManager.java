/*
 * Static registry mapping each TaskType to one Task; registering a second task for the same type
 * throws business exception 070260, and looking up an unregistered type returns null.
 */
package com.calvatro.oms.backend.schedule;

import com.calvatro.exception.factory.OdyExceptionFactory;

import java.util.HashMap;
import java.util.Map;

public class TaskManager {

    private TaskManager() {
    }

    private static final Map<TaskType, Task> HANDLE = new HashMap<>();

    public static void register(TaskType taskType, Task task) {
        if (HANDLE.containsKey(taskType)) {
            throw OdyExceptionFactory.businessException("070260", taskType);
        }
        HANDLE.put(taskType, task);
    }

    public static Task getTask(TaskType taskType) {
        return HANDLE.get(taskType);
    }

}
