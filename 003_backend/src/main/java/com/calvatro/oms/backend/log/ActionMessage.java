/*
 * Lists which pairs of log model type and action count as notable messages, and answers whether a
 * given log record is one of them. When the class loads, every constant is turned into a
 * "TYPE::action" key and stored in an immutable set. test then builds the same kind of key from a
 * LogPO and checks whether the set contains it.
 */
package com.calvatro.oms.backend.log;

import com.google.common.collect.ImmutableSet;
import com.calvatro.oms.backend.log.model.LogPO;
import com.calvatro.oms.backend.util.StreamUtils;
import com.calvatro.oms.backend.util.Validator;

import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum ActionMessage {
    PRICE_CHANGE(ActionTypeEnum.PRICE_ROW, "reviewPass"),
    PRICE_MODIFIER_CHANGE(ActionTypeEnum.PRICE_MODIFIER_ROW, "reviewPass"),
    PRODUCT_UPDATE_INFO(ActionTypeEnum.PRODUCT_INFO, "PRODUCT_UPDATE_ACTION"),
    PRODUCT_SALE_RELATION_MIN_AMOUNT(ActionTypeEnum.PRODUCT_SALES_RELATION_AREA, "minAmount"),
    PRODUCT_SALE_RELATION_DISABLE(ActionTypeEnum.PRODUCT_SALES_RELATION, "isDisable")
    ;

    private final ActionTypeEnum type;
    private final String action;

    /**
     * Checks each enum constant's own configuration, a non-null type and a non-blank action, while
     * the key set is built.
     */
    private static final Validator CONF_VALIDATOR = Validator.byAnd(
            Validator.fieldNotNull("type"),
            Validator.stringNotBlank("action")
    );

    /**
     * Checks incoming log records by their modelType and action fields, the two values test joins
     * into a key.
     */
    private static final Validator ARG_VALIDATOR = Validator.byAnd(
            Validator.fieldNotNull("modelType"),
            Validator.stringNotBlank("action")
    );


    /**
     * Built once, during class initialisation, with CONF_VALIDATOR passed in for each constant.
     * PRODUCT_UPDATE_INFO gives "PRODUCT_INFO::PRODUCT_UPDATE_ACTION". PRICE_CHANGE and
     * PRICE_MODIFIER_CHANGE share the action "reviewPass" but still give distinct keys because
     * their types differ.
     */
    private static final ImmutableSet<String> TYPE_ACTIONS =
            ImmutableSet.copyOf((Collection) Stream.of(ActionMessage.values()).map(StreamUtils.consumeAndConvert(CONF_VALIDATOR,
                    am -> String.format("%s::%s", ((ActionMessage) am).type.toString(), ((ActionMessage) am).action)))
                    .collect(Collectors.toSet()));

    ActionMessage(ActionTypeEnum type, String action) {
        this.type = type;
        this.action = action;
    }

    public ActionTypeEnum getType() {
        return type;
    }

    public String getAction() {
        return action;
    }

    /**
     * Works because LogHelper stores modelType as the enum's toString(), which is the same text
     * used to build the keys. A log with modelType "PRICE_ROW" and action "reviewPass" returns
     * true.
     */
    public static boolean test(LogPO log) {
        ARG_VALIDATOR.accept(log);
        return TYPE_ACTIONS.contains(String.format("%s::%s", log.getModelType(), log.getAction()));
    }
}
