/*
 * Error codes paired with message keys, exposed through the ICodeMessage interface so a caller can
 * report a failure by code and look up its text by key. Codes are strings, and most sit in the
 * 590s and 700s, apart from the 9999 for a repeated operation.
 */
package com.calvatro.oms.backend.common.enums;

import com.calvatro.project.message.ICodeMessage;

public enum CommonCodeEnum implements ICodeMessage {

    IMPORT_INCORRECT_FORMAT("591","code.import.format.incorrect"),
    IMPORT_FILE_ERROR("590","code.import.fileError"),
    UPLOAD_FILE_SIZE("701","upload.file.size.error"),
    TRANSFER_IMAGE_ERROR("702","transfer.image.error"),
    UPLOAD_IMAGE_NULL_ERROR("703","upload.image.null.error"),
    ID_NOT_EXIST("704","id.not.exist"),

    REPEAT_OPERATION_ERROR("9999","repeat.operation.error"),

    /**
     * The lone semicolon closes the constant list, so a new constant can go above it with a
     * trailing comma and leave the other lines untouched.
     */
    ;
    private String code;
    private String message;

    private CommonCodeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }
    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
