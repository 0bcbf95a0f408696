package com.obbedex.webbase.module.platform.msg.sms.entity;

import com.my.mycommon.orm.AutoIdEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * An SMS content template.
 */
@Entity
@Table(name = "t_mgr_sms_template")
public class SmsContentTemplateEntity extends AutoIdEntity {
}
