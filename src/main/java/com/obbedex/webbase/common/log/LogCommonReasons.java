/*
 * Defines the log reason catalogue. Each nested enum is one log category marked with LogDesc, and
 * its constants pair a numeric reason code with a message template whose numbered slots {0}, {1}
 * and so on are filled by position. Constants may carry ReasonDesc as a short label. Both
 * annotations are kept at run time and allowed on fields, so they can be read from an enum
 * constant's Field by reflection. Codes start again at 1 in every enum, so a code has meaning only
 * together with its enum type.
 */
package com.obbedex.webbase.common.log;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface LogCommonReasons {

    /**
     * Per-constant label; enum constants are fields, which is why FIELD is among the targets.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD, ElementType.TYPE })
    @Documented
    public @interface ReasonDesc {
        String value();
    }

    /**
     * Per-category label placed on each enum type.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.FIELD, ElementType.TYPE })
    @Documented
    public @interface LogDesc {
        String desc();
    }


    /**
     * Common view over every category: the numeric code and the template text.
     */
    public interface ILogReason {
        int getReason();
        String getReasonText();
    }

    /**
     * For reasons that can also return themselves as a typed enum constant; the Enum<E> bound
     * makes E an enum type.
     */
    public interface IItemLogReason<E extends Enum<E>> extends ILogReason {
        E getReasonEnum();
    }

    @LogDesc(desc = "短信")
    public enum SMSLogReason implements ILogReason
    {
        /**
         * Four slots: template id, phone number, message content and send result.
         */
        @ReasonDesc("发送短信")
        SMS_SEND(1, "短息模版Id:{0}|发送短信用户手机号码:{1}|短信内容:{2}|发送结果:{3}"),
        @ReasonDesc("审核短信模版")
        SMS_TEMPLATE_CHECK(2, "短息模版ID:{0}|短信模版内容{1}|审核结果:{2}"),
        @ReasonDesc("删除短信模版")
        SMS_TEMPLATE_DELETE(3, "短息模版ID:{0}|短信模版内容{1}|删除结果:{2}"),
        @ReasonDesc("创建短信模版")
        SMS_TEMPLATE_NEW(4, "门店Id:{0}|短息模版内容:{1}"),


        ;
        /**
         * Exposed both as public final fields and through the getters below.
         */
        public final int reason;
        public final String reasonText;

        /**
         * Constants are built only through this constructor, so code and text are fixed when the
         * class loads.
         */
        private SMSLogReason(int reason, String text)
        {
            this.reason = reason;
            this.reasonText = text;
        }

        public int getReason()
        {
            return reason;
        }

        public String getReasonText()
        {
            return reasonText;
        }
    }

    /**
     * A single login reason with two slots, user and login time.
     */
    @LogDesc(desc = "登陆")
    public enum LoginReason implements ILogReason
    {
        @ReasonDesc("用户登陆")
        user_login(1, "用户:{0}|登陆时间:{1}"),


        ;
        public final int reason;
        public final String reasonText;

        private LoginReason(int reason, String text)
        {
            this.reason = reason;
            this.reasonText = text;
        }

        public int getReason()
        {
            return reason;
        }

        public String getReasonText()
        {
            return reasonText;
        }
    }


    @LogDesc(desc = " 门店")
    public enum SHOPLogReason implements ILogReason
    {

        /**
         * Four slots, {0} to {3}: shop id, name, address and creation result.
         */
        @ReasonDesc("创建门店")
        SHOP_NEW(1, "创建门店：门店Id={0}|门店名称={1}|门店地址={2}|创建结果:{3}"),
        @ReasonDesc("门店审核")
        SHOP_CHECK(2, "门店审核：门店Id={0}||门店名称={1}|门店地址={2}|审核用户Id={3}|审核结果{4}"),
        @ReasonDesc("删除门店")
        SHOP_DELETE(3, "短息模版ID:{0}|短信模版内容{1}|删除结果:{2}"),
        @ReasonDesc("添加订单")
        ADD_ORDER(4, "添加订单：订单ID:{0}|创建人{1}|车辆类型{2}|时间类型{3}|取货地址{4}|收货地址{5}|运送费用{6}"),
        DELE_SHOP(5, "删除门店：门店ID:{0}|创建人{1}|删除门店{2}|门店老板{3}|门店电话{4}|门店地址{5}|详细地址{6}"),
         DELE_WAREHOUSE(6, "微仓ID:{0}|创建人{1}|删除微仓{2}|微仓老板{3}|微仓电话{4}|微仓地址{5}|详细地址{6}"),

        SHOPUSER_NEW(7, "添加门店客户:{0}|创建人{1}|客户电话{4}|客户地址{5}|详细地址{6}"),

        /**
         * Six slots in pairs: the user, the old shop and the new shop, each given as two values.
         */
        USER_Switch(8, "用户切换:用户{0}-{1}|原门店{2}-{3}|新门店{4}-{5}"),





        ;
        public final int reason;
        public final String reasonText;

        private SHOPLogReason(int reason, String text)
        {
            this.reason = reason;
            this.reasonText = text;
        }

        public int getReason()
        {
            return reason;
        }

        public String getReasonText()
        {
            return reasonText;
        }
    }



    /**
     * Courier events; one code, for vehicle review.
     */
    @LogDesc(desc = " 快递员日志")
    public enum CourierLogReason implements ILogReason
    {
        @ReasonDesc("快递员车辆审核")
        COURIER_VECHILE_VERIFY(1, "快递员Id={0}|快递员名称={1}|快递员车辆信息={2}|审核结果结果:{3}"),

        ;
        public final int reason;
        public final String reasonText;

        private CourierLogReason(int reason, String text)
        {
            this.reason = reason;
            this.reasonText = text;
        }

        public int getReason()
        {
            return reason;
        }

        public String getReasonText()
        {
            return reasonText;
        }
    }

    /**
     * Administrator actions: delivery fee policy, product creation and ticket edits, with codes 1
     * to 3.
     */
    @LogDesc(desc = " 管理员员日志")
    public enum ManagerLogReason implements ILogReason
    {
        @ReasonDesc("创建快递费策略审核")
        CARRIAGE_NEW(1, "管理员Id={0}|快递费={1}|快递费信息={2}"),
        @ReasonDesc("创建产品")
        PRODUCT_NEW(2, "管理员Id={0}|产品={1}|产品信息={2}|产品价格:{3}"),

        /**
         * Five slots, the last two holding the content before and after the change.
         */
        @ReasonDesc("修改电子票")
        Modify_Ticket(3, "管理员Id={0}|电子票ID={1}|电子票名称={2}|原内容:{3},修改后内容:{4}"),

        ;
        public final int reason;
        public final String reasonText;

        private ManagerLogReason(int reason, String text)
        {
            this.reason = reason;
            this.reasonText = text;
        }

        public int getReason()
        {
            return reason;
        }

        public String getReasonText()
        {
            return reasonText;
        }
    }


    /**
     * Order events such as courier dispatch, reassignment to another shop and cancellation.
     */
    @LogDesc(desc = " 订单日志")
    public enum OrderLogReason implements ILogReason
    {
        /**
         * Four slots: order code, logistics order code, courier id and courier phone.
         */
        @ReasonDesc("快递员派单")
        distributeCourier(1, "订单code={0}|物流订单code={1}|快递员ID={2}|快递员电话={3}"),

        @ReasonDesc("创建产品")
        PRODUCT_NEW(2, "管理员Id={0}|产品={1}|产品信息={2}|产品价格:{3}"),

        @ReasonDesc("订单改派给其他门店")
        Order_change_deliver_shop(2, "操作员ID={0}|操作员账号={1}|原订单所属门店={2}|原订单号:{3}|订单改派到门店={4}|新订单号:{5}"),
        @ReasonDesc("取消订单")
        Order_cancel(2, "操作员ID={0}|操作员账号={1}|取消订单编号={2}"),


        ;
        public final int reason;
        public final String reasonText;

        private OrderLogReason(int reason, String text)
        {
            this.reason = reason;
            this.reasonText = text;
        }

        public int getReason()
        {
            return reason;
        }

        public String getReasonText()
        {
            return reasonText;
        }
    }

    /**
     * Ticket events: gift and edit, with codes 1 and 2.
     */
    @LogDesc(desc = "电子票日志")
    public enum TicketLogReason implements ILogReason
    {

        /**
         * Nine slots, {0} to {8}, with the recipient and the recipient's shop each given as two
         * values.
         */
        @ReasonDesc("赠送电子票")
        sendTicket(1, "操作人账号={0},操作人姓名:{1}|电子票ID={2}|电子票名称={3}|个数:{4}|赠送给用户{5},{6}|用户所属门店:{7},{8}"),

        @ReasonDesc("修改电子票")
        modifyTicket(2, "操作人账号={0},操作人姓名:{1}|电子票ID={2}|电子票名称={3}|内容:{4}"),


        ;
        public final int reason;
        public final String reasonText;

        private TicketLogReason(int reason, String text)
        {
            this.reason = reason;
            this.reasonText = text;
        }

        public int getReason()
        {
            return reason;
        }

        public String getReasonText()
        {
            return reasonText;
        }
    }

    /**
     * Coupon events; only the gift reason, code 1.
     */
    @LogDesc(desc = "优惠券日志")
    public enum CouponLogReason implements ILogReason
    {
        /**
         * Five slots: operator account, operator name, coupon id, coupon name and count.
         */
        @ReasonDesc("赠送优惠券")
        sendCoupon(1, "操作人账号={0},操作人姓名:{1}|优惠券ID={2}|优惠券名称={3}|个数:{4}"),


        ;
        public final int reason;
        public final String reasonText;

        private CouponLogReason(int reason, String text)
        {
            this.reason = reason;
            this.reasonText = text;
        }

        public int getReason()
        {
            return reason;
        }

        public String getReasonText()
        {
            return reasonText;
        }
    }


}
