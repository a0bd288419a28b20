/*
 * Defines the automatic order actions (cancel, sign, complete). Each one pairs the order status
 * that triggers it with the order timestamp its countdown starts from. calcCountDown first uses
 * match to pick the action for the order's current status. It then takes the countdown length from
 * the newest stored config of that type, or from defaultSeconds if there is none, and adds it to
 * the start time to get the trigger moment.
 */
package com.calvatro.oms.backend.order.constants;

import com.calvatro.oms.backend.order.model.po.SoAutoConfigPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.util.date.TimeInterval;

import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

/**
 * 自动操作类型定义
 */
public enum AutoConfigType {

    /**
     * The three triggers test different statuses (TO_PAY, DELIVERED, SIGNED), so at most one
     * action matches any order. AUTO_DONE is the only type hidden when frontShow is requested.
     */
    AUTO_CANCEL(0,"取消",true, OrderStatus.CLOSED,null,SoPO::getOrderCreateTime, s->OrderStatus.TO_PAY.equals(s)),
    AUTO_SIGN(1,"签收",true, OrderStatus.SIGNED,null,SoPO::getOrderLogisticsTime,s->{
        return OrderStatus.DELIVERED.equals(s);
    }),
    AUTO_DONE(2,"完成",false,OrderStatus.COMPLETED,null, SoPO::getOrderReceiveDate,s-> OrderStatus.SIGNED.equals(s));

    public final Integer type;
    public final String name;
    public final boolean frontShow;
    public final OrderStatus destStatus;
    /**
     * This field is not final and every constant starts with null, so if no config applies and
     * nothing assigns it, calcCountDown returns null.
     */
    public Long defaultSeconds;

    public final Function<SoPO,Date> srcTime;
    public final Predicate<OrderStatus> trigger;

    AutoConfigType(Integer type, String name, boolean frontShow, OrderStatus destStatus, Long defaultSeconds , Function<SoPO,Date> srcTime, Predicate<OrderStatus> trigger) {
        this.type = type;
        this.name = name;
        this.frontShow = frontShow;
        this.destStatus = destStatus;
        this.defaultSeconds = defaultSeconds;

        this.srcTime = srcTime;
        this.trigger = trigger;
    }

    /**
     * 计算自动操作类型及其触发时间
     * @param so 订单数据
     * @param autoConfigs 自动配置
     * @param frontShow 是否只使用前端展示类型
     * @return 自动操作类型与触发时间，无法计算时为null
     */
    public static Pair<AutoConfigType,Date> calcCountDown(SoPO so, List<SoAutoConfigPO> autoConfigs, boolean frontShow){
        AutoConfigType type = match(so.getOrderStatus(), frontShow);
        // Configs of the matched type are sorted by id in descending order, and only the newest
        // one is used; when either id is null, the pair compares as equal. If that newest config
        // has blank minutes, the chain falls back to defaultSeconds rather than to an older
        // config. Example: ids 3 ("30") and 5 ("45") give 45*60 = 2700 seconds.
        Long countDownSeconds = autoConfigs.stream()
                .filter(c->type!=null && type.type.equals(c.getType()))
                .sorted((a,b)-> b.getId()!=null && a.getId()!=null? Long.compare(b.getId(),a.getId()) : 0)
                .findFirst().map(SoAutoConfigPO::getTriggerAfterMinutes)
                .filter(StringUtils::isNotBlank).map(Long::parseLong)
                .map(m->m*60).orElse(type!=null? type.defaultSeconds: null);
        if(countDownSeconds==null) return null;
        Date fromDate = null;
        if(type!=null) fromDate = type.srcTime.apply(so);
        // A missing start timestamp, such as no logistics time on a delivered order, means no
        // trigger time.
        if(fromDate==null) return null;
        // The countdown is added as an int number of seconds; for example, a logistics time of
        // 10:00 plus 2700 seconds gives 10:45.
        TimeInterval interval = new TimeInterval(fromDate).addSeconds(countDownSeconds.intValue());
        return Pair.of(type,interval.getTo());
    }

    /**
     * 通过订单状态匹配
     * @param orderStatus 订单状态
     * @param frontShow 是否只展示前端配置
     * @return 匹配的自动操作类型，无匹配时为null
     */
    public static AutoConfigType match(Integer orderStatus,boolean frontShow){
        OrderStatus status = orderStatus!=null? OrderStatus.of(orderStatus): null;
        if(status == null) return null;
        // With frontShow true, only types flagged frontShow qualify, so a SIGNED order yields
        // null.
        return Stream.of(AutoConfigType.values()).filter(c->c.trigger.test(status)&&(!frontShow || c.frontShow)).findAny().orElse(null);
    }

}
