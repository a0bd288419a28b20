// Stand-in for the maker's project framework: a visible exception built from a code and its message key (not served by any registry).
package com.calvatro.project.exception;

import com.calvatro.project.message.ICodeMessage;
import com.calvatro.project.message.Messages;

/**
 * 国际化异常：消息按 ICodeMessage 的 key 从消息文件取当前语言的文字
 */
public class I18nException extends VisibleException {

    private static final long serialVersionUID = 1L;

    private final String code;

    public I18nException(ICodeMessage codeMessage) {
        super(Messages.getMsg(codeMessage.getMessage()));
        this.code = codeMessage.getCode();
    }

    public String getCode() {
        return code;
    }
}
