/*
 * Contract for a job that runs with a string-keyed parameter map.
 */
package com.calvatro.oms.backend.task.order;

import java.util.Map;

public interface InterfaceJob {
    void run(Map<String, String> param) throws Exception;
}
