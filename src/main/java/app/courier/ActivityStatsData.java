/*
 * Holds a courier activity statistics response: two activity-hour values kept as strings, two
 * integer order counts and an untyped list of monthly shipment entries, each read and written
 * through plain accessors with no validation or defaults.
 */
package app.courier;

import java.util.List;

import app.push.model.BaseResponse;

public final class ActivityStatsData extends BaseResponse {
    /**
     * Both hour fields are strings, so any parsing into numbers happens outside this class.
     */
    private String averageActivityHour;
    private String dailyActivityHour;
    private Integer dayOrder;
    private Integer orderTotal;
    /**
     * Element type is Object, so callers must check or cast each entry themselves.
     */
    private List<Object> shipmentsMonthWithOrderCountList;

    public final String getAverageActivityHour() {
        return this.averageActivityHour;
    }

    public final String getDailyActivityHour() {
        return this.dailyActivityHour;
    }

    public final Integer getDayOrder() {
        return this.dayOrder;
    }

    public final Integer getOrderTotal() {
        return this.orderTotal;
    }

    public final List<Object> getShipmentsMonthWithOrderCountList() {
        return this.shipmentsMonthWithOrderCountList;
    }

    public final void setAverageActivityHour(String str) {
        this.averageActivityHour = str;
    }

    public final void setDailyActivityHour(String str) {
        this.dailyActivityHour = str;
    }

    public final void setDayOrder(Integer num) {
        this.dayOrder = num;
    }

    public final void setOrderTotal(Integer num) {
        this.orderTotal = num;
    }

    public final void setShipmentsMonthWithOrderCountList(List<Object> list) {
        this.shipmentsMonthWithOrderCountList = list;
    }
}
