// Stand-in for the maker's project framework: the feature-switch component (not served by any registry).
package com.calvatro.project.support.config.switcher;

import org.springframework.stereotype.Component;

/**
 * 功能开关组件（程序只注入，不调用其方法）
 */
@Component
public class Switcher {
}
