/*
 * Supplies the company id to ICompanyIdProvider callers by asking the injected ConfigManager on
 * every call, so nothing is cached in this class.
 */
package com.calvatro.oms.api.controller.support;

import com.calvatro.oms.backend.client.session.ICompanyIdProvider;
import com.calvatro.project.support.config.code.ConfigManager;

import javax.annotation.Resource;

public class ApiCompanyIdProvider implements ICompanyIdProvider {
    @Resource
    private ConfigManager configManager;

    @Override
    public Long getCompanyId() {
        return configManager.getCompanyId();
    }
}
