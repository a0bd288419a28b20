// Stand-in for the maker's project framework: message lookup in the program's message bundles (not served by any registry).
package com.calvatro.project.message;

import java.util.Locale;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.MessageSource;
import org.springframework.context.NoSuchMessageException;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;

/**
 * 消息查找：优先使用程序配置的 localeMessageSource（message/locale、message/oms_locale、message/_oms_locale），
 * 未注册到 Spring 时按同样的 basename 自建一个。
 */
@Component
public class Messages implements ApplicationContextAware {

    private static final String[] BASENAMES = {"classpath:message/locale", "classpath:message/oms_locale", "classpath:message/_oms_locale"};

    private static volatile MessageSource messageSource;

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        if (ctx.containsBean("localeMessageSource")) {
            messageSource = ctx.getBean("localeMessageSource", MessageSource.class);
        } else {
            messageSource = ctx;
        }
    }

    /**
     * 按 key 取当前语言的消息，找不到时返回 key 本身
     */
    public static String getMsg(String key, Object... args) {
        String msg = find(key, args);
        return msg != null ? msg : key;
    }

    /**
     * 按 key 取当前语言的消息，找不到时返回 null
     */
    public static String find(String key, Object... args) {
        if (key == null) {
            return null;
        }
        Locale locale = LocaleContextHolder.getLocale();
        try {
            return source().getMessage(key, args == null || args.length == 0 ? null : args, locale);
        } catch (NoSuchMessageException e) {
            return null;
        }
    }

    private static MessageSource source() {
        MessageSource ms = messageSource;
        if (ms == null) {
            synchronized (Messages.class) {
                if (messageSource == null) {
                    ReloadableResourceBundleMessageSource own = new ReloadableResourceBundleMessageSource();
                    own.setBasenames(BASENAMES);
                    own.setDefaultEncoding("UTF-8");
                    own.setUseCodeAsDefaultMessage(false);
                    messageSource = own;
                }
                ms = messageSource;
            }
        }
        return ms;
    }
}
