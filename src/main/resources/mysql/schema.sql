-- Tables of the web base; columns as the entities' @Column names and the hand-written SQL use them.

CREATE TABLE t_mgr_sms (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    shopId BIGINT,
    time_month BIGINT,
    free_count BIGINT,
    send_count BIGINT
);

CREATE TABLE t_mgr_sms_template (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_mgr_workorder_msg (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_mgr_dolog (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    logclass VARCHAR(64),
    logs VARCHAR(1024),
    reason VARCHAR(64),
    user_id BIGINT,
    user_name VARCHAR(64),
    org_id BIGINT,
    org_type INT,
    do_user_type INT,
    do_user_id BIGINT,
    time BIGINT
);

CREATE TABLE t_wechat_notify_msg (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    pid BIGINT,
    org_id BIGINT,
    org_type INT,
    weixin_id VARCHAR(64),
    name VARCHAR(128),
    sort INT,
    class_name VARCHAR(128),
    content TEXT,
    nstate INT,
    notify_time BIGINT,
    user_lables VARCHAR(255)
);

CREATE TABLE t_org_user_telephone (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    telephone_userid BIGINT,
    telephone VARCHAR(32),
    sex INT,
    surname VARCHAR(64),
    user_name VARCHAR(64),
    user_code VARCHAR(64),
    province VARCHAR(64),
    city VARCHAR(64),
    district VARCHAR(64),
    consumer_type INT,
    nstatus INT,
    create_time BIGINT
);

CREATE TABLE t_platform_user (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    password VARCHAR(255),
    mobile VARCHAR(255),
    org_id BIGINT,
    org_type INT,
    promotion_code VARCHAR(255)
);

CREATE TABLE t_platform_function (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    parent_id BIGINT,
    name VARCHAR(255),
    is_show INT,
    nstatus INT
);

CREATE TABLE t_platform_permission (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    permission VARCHAR(255),
    name VARCHAR(255),
    nstatus INT
);

CREATE TABLE t_platform_req_url (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    url VARCHAR(255),
    permission VARCHAR(255)
);

CREATE TABLE t_platform_role (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    org_id BIGINT,
    org_type INT,
    nstatus INT,
    desc1 VARCHAR(255),
    create_time BIGINT
);

CREATE TABLE t_platform_role_permission (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    role_id BIGINT,
    permission VARCHAR(255),
    function_id BIGINT
);

CREATE TABLE t_platform_user_role (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    role_id BIGINT,
    org_id BIGINT,
    org_type INT,
    nstatus INT
);

CREATE TABLE t_dic_common_type (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    dtype VARCHAR(255),
    value VARCHAR(255)
);

CREATE TABLE t_org_dic_tree (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    dtype VARCHAR(255),
    name VARCHAR(255),
    value VARCHAR(255),
    sort INT,
    nstatus INT,
    is_leaf INT,
    icon VARCHAR(255),
    desc1 VARCHAR(255)
);

CREATE TABLE t_org_shop (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255),
    type INT,
    logo_url VARCHAR(255),
    district_id BIGINT,
    address VARCHAR(255),
    link_telephone VARCHAR(255),
    lat BIGINT,
    lng BIGINT,
    province VARCHAR(255),
    city VARCHAR(255),
    district VARCHAR(255),
    title VARCHAR(255),
    sniper VARCHAR(255),
    head_img VARCHAR(255),
    pay_weixin_id VARCHAR(255),
    eshop_weixin_id VARCHAR(255),
    wechat_qrcode VARCHAR(255),
    eshop_page VARCHAR(255),
    hotline VARCHAR(255),
    open_time VARCHAR(255),
    office_time BIGINT,
    close_time BIGINT,
    distribution INT,
    wecht_scenc_id VARCHAR(255),
    desc1 VARCHAR(255),
    nstatus INT,
    org_id BIGINT,
    org_type INT,
    boss_name VARCHAR(255)
);

CREATE TABLE t_district_area (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    pid BIGINT,
    short_name VARCHAR(255),
    level_type INT,
    city_code BIGINT,
    zip_code BIGINT,
    lng BIGINT,
    lat BIGINT,
    merger_name VARCHAR(255)
);

CREATE TABLE t_org_corp (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    code VARCHAR(255),
    type INT,
    logo_url VARCHAR(255),
    district_id BIGINT,
    address VARCHAR(255),
    link_telephone VARCHAR(255),
    lat BIGINT,
    lng BIGINT,
    province VARCHAR(255),
    city VARCHAR(255),
    district VARCHAR(255),
    title VARCHAR(255),
    sniper VARCHAR(255),
    head_img VARCHAR(255),
    pay_weixin_id VARCHAR(255),
    eshop_weixin_id VARCHAR(255),
    wechat_qrcode VARCHAR(255),
    eshop_page VARCHAR(255),
    hotline VARCHAR(255),
    open_time VARCHAR(255),
    office_time BIGINT,
    close_time BIGINT,
    distribution INT,
    wecht_scenc_id VARCHAR(255),
    desc1 VARCHAR(255),
    nstatus INT
);

CREATE TABLE t_org_corp_config (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    corp_id BIGINT
);

CREATE TABLE t_org_agent (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_org_warehouse (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_org_vehicle (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    number VARCHAR(255)
);

CREATE TABLE t_user_weixin (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    weixinId VARCHAR(255),
    openid VARCHAR(255),
    userid BIGINT,
    nickName VARCHAR(255),
    headimgurl VARCHAR(255),
    sex INT,
    country VARCHAR(255),
    province VARCHAR(255),
    city VARCHAR(255)
);

CREATE TABLE t_user_telephone (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    telephone VARCHAR(255),
    nick_name VARCHAR(255),
    surname VARCHAR(255),
    sex INT,
    province VARCHAR(255),
    city VARCHAR(255),
    district VARCHAR(255),
    create_time BIGINT
);

CREATE TABLE t_org_user_weixin (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    weixin_id VARCHAR(255),
    open_id VARCHAR(255),
    user_id BIGINT,
    user_name VARCHAR(255),
    headimgurl VARCHAR(255),
    sex INT,
    country VARCHAR(255),
    province VARCHAR(255),
    city VARCHAR(255),
    history_buy INT,
    history_owe INT,
    history_receipt INT,
    create_time BIGINT
);

CREATE TABLE t_org_user_address (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    user_id BIGINT,
    user_type INT,
    user_code VARCHAR(255),
    name VARCHAR(255),
    surname VARCHAR(255),
    sex INT,
    telephone VARCHAR(255),
    telephone2 VARCHAR(255),
    title VARCHAR(255),
    sniper VARCHAR(255),
    province VARCHAR(255),
    city VARCHAR(255),
    district VARCHAR(255),
    address VARCHAR(255),
    lat BIGINT,
    lng BIGINT,
    nstatus INT,
    create_time BIGINT,
    update_time BIGINT
);

CREATE TABLE t_org_user_bind_wechat (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    weixin_id VARCHAR(255),
    open_id VARCHAR(255)
);

CREATE TABLE t_org_user_wealth (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_user_courier (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(255),
    mobile VARCHAR(255),
    is_work INT
);

CREATE TABLE t_user_courier_tracks (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT
);

CREATE TABLE t_user_driver (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    mobile VARCHAR(255),
    vehicel_number VARCHAR(255)
);

CREATE TABLE t_app_version (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    type INT,
    platform INT,
    org_id BIGINT,
    org_type INT,
    create_time BIGINT
);

CREATE TABLE t_wechat_account (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    weixin_id VARCHAR(255)
);

CREATE TABLE t_wechat_menu (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    pid BIGINT,
    weixinid VARCHAR(255),
    menu_name VARCHAR(255),
    menu_type INT,
    menu_content VARCHAR(255),
    menu_pos INT,
    create_time BIGINT
);

CREATE TABLE t_product_brand (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_product_category (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    name VARCHAR(255)
);

CREATE TABLE t_org_product (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    name VARCHAR(255),
    head_img VARCHAR(255),
    product_id BIGINT,
    category VARCHAR(255),
    perunit VARCHAR(255),
    specs VARCHAR(255),
    brand_id BIGINT,
    brand_name VARCHAR(255),
    weight VARCHAR(255),
    product_region VARCHAR(255),
    expiry_date VARCHAR(255),
    is_recycled INT,
    head_img_json VARCHAR(255),
    desc_img_json VARCHAR(255),
    desc1 VARCHAR(255),
    carriage_fee BIGINT,
    is_carriage_free INT,
    pickup_way INT,
    pickup_address BIGINT,
    price BIGINT,
    sales_price BIGINT,
    business_price BIGINT,
    max_price BIGINT,
    min_price BIGINT,
    sales_count INT,
    viewsales_count INT,
    inventory BIGINT
);

CREATE TABLE t_product_short_name (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_shop_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255),
    org_id BIGINT,
    promotion_user BIGINT,
    customer_id BIGINT,
    customer_type INT,
    customer_code VARCHAR(255),
    client_ip VARCHAR(255),
    pay_type VARCHAR(255),
    pay_status VARCHAR(255),
    payment BIGINT,
    post_fee BIGINT,
    progress_status INT,
    book_delivery_time BIGINT,
    customer_addressid BIGINT,
    customer_sur_name VARCHAR(255),
    customer_name VARCHAR(255),
    customer_telephone VARCHAR(255),
    customer_province VARCHAR(255),
    customer_city VARCHAR(255),
    customer_district VARCHAR(255),
    customer_address VARCHAR(255),
    customer_format_address VARCHAR(255),
    customer_lat BIGINT,
    customer_lng BIGINT,
    desc1 VARCHAR(255),
    is_comment INT,
    create_time BIGINT,
    update_time BIGINT,
    corp_id BIGINT,
    thirdparty_order VARCHAR(255),
    thirdparty_id BIGINT,
    weixin_appid VARCHAR(255),
    openid VARCHAR(255),
    out_trade VARCHAR(255),
    pay_time BIGINT,
    total_fee BIGINT,
    refunded_fee BIGINT,
    comment_time BIGINT
);

CREATE TABLE t_corp_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255),
    org_id BIGINT,
    promotion_user BIGINT,
    customer_id BIGINT,
    customer_type INT,
    customer_code VARCHAR(255),
    client_ip VARCHAR(255),
    pay_type VARCHAR(255),
    pay_status VARCHAR(255),
    payment BIGINT,
    post_fee BIGINT,
    progress_status INT,
    book_delivery_time BIGINT,
    customer_addressid BIGINT,
    customer_sur_name VARCHAR(255),
    customer_name VARCHAR(255),
    customer_telephone VARCHAR(255),
    customer_province VARCHAR(255),
    customer_city VARCHAR(255),
    customer_district VARCHAR(255),
    customer_address VARCHAR(255),
    customer_format_address VARCHAR(255),
    customer_lat BIGINT,
    customer_lng BIGINT,
    desc1 VARCHAR(255),
    is_comment INT,
    create_time BIGINT,
    update_time BIGINT
);

CREATE TABLE t_order_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_order_product (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    order_code VARCHAR(255),
    org_id BIGINT,
    org_type INT,
    goods_id BIGINT,
    goods_type INT,
    goods_name VARCHAR(255),
    goods_head_img VARCHAR(255),
    brand_name VARCHAR(255),
    brand_headimg VARCHAR(255),
    perunit VARCHAR(255),
    specs VARCHAR(255),
    product_region VARCHAR(255),
    weight VARCHAR(255),
    expiry_date VARCHAR(255),
    is_recycled INT,
    price BIGINT,
    courier_price BIGINT,
    count INT,
    express_way INT,
    pay_type INT,
    user_do_type INT,
    pickup_way INT,
    pickup_address BIGINT,
    pickup_user_id BIGINT,
    pickup_user_name VARCHAR(255),
    pickup_user_telephone VARCHAR(255),
    pickup_address_province VARCHAR(255),
    pickup_address_city VARCHAR(255),
    pickup_address_district VARCHAR(255),
    pickup_address_title VARCHAR(255),
    pickup_address_street VARCHAR(255),
    pickup_address_detail VARCHAR(255),
    pickup_address_lat BIGINT,
    pickup_address_lng BIGINT,
    courier_id BIGINT,
    courier_orderid BIGINT,
    courier_time BIGINT,
    customer_id BIGINT,
    customer_type INT,
    create_time BIGINT
);

CREATE TABLE t_courier_order (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255),
    org_id BIGINT,
    org_type INT,
    order_code VARCHAR(255),
    payment BIGINT,
    post_fee BIGINT,
    courier_payment BIGINT,
    pay_type VARCHAR(255),
    pay_status INT,
    express_way_type INT,
    courier_id BIGINT,
    courier_name VARCHAR(255),
    courier_telephone VARCHAR(255),
    courier_time BIGINT,
    express_name VARCHAR(255),
    express_trade VARCHAR(255),
    customer_id BIGINT,
    customer_type INT,
    customer_code VARCHAR(255),
    customer_addressid BIGINT,
    customer_name VARCHAR(255),
    customer_surame VARCHAR(255),
    customer_telephone VARCHAR(255),
    customer_province VARCHAR(255),
    customer_city VARCHAR(255),
    customer_district VARCHAR(255),
    customer_address VARCHAR(255),
    customer_format_address VARCHAR(255),
    customer_lat BIGINT,
    customer_lng BIGINT,
    desc1 VARCHAR(255),
    is_comment INT,
    comment_score INT,
    comment_time BIGINT,
    submit_docs_id BIGINT,
    receipt_audit INT,
    audit_time BIGINT,
    complete_time BIGINT,
    create_time BIGINT,
    create_userid BIGINT,
    nstatus INT
);

CREATE TABLE t_group_info (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    name VARCHAR(255),
    sort INT,
    nstatus INT,
    create_time BIGINT,
    update_time BIGINT
);

CREATE TABLE t_group_goods (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    group_id BIGINT,
    group_name VARCHAR(255),
    goods_id BIGINT,
    goods_type INT,
    goods_name VARCHAR(255),
    goods_img VARCHAR(255),
    sort INT
);

CREATE TABLE t_pd_category_paytype (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    category VARCHAR(255),
    pay_type VARCHAR(255)
);

CREATE TABLE t_product_area_price (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    goods_id BIGINT,
    goods_type INT,
    country VARCHAR(255),
    province VARCHAR(255),
    city VARCHAR(255),
    district VARCHAR(255)
);

CREATE TABLE t_org_coupon (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    name VARCHAR(255),
    head_img VARCHAR(255),
    code VARCHAR(255)
);

CREATE TABLE t_org_ticket (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    name VARCHAR(255),
    head_img VARCHAR(255),
    code VARCHAR(255),
    goods_id BIGINT,
    goods_type INT,
    consumer_type INT
);

CREATE TABLE t_org_giftbag (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    org_id BIGINT,
    org_type INT,
    name VARCHAR(255)
);

CREATE TABLE t_user_coupon (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_user_ticket (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_user_giftbag (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_user_coupon_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_user_ticket_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);

CREATE TABLE t_user_giftbag_log (
    id BIGINT AUTO_INCREMENT PRIMARY KEY
);
