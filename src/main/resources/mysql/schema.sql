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
