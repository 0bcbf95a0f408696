package com.obbedex.walnut.basicservice.module.qr.impl;

import com.obbedex.walnut.basicservice.module.qr.IQRCodeService;

/**
 * QR code service.
 */
public class QRCodeServiceImpl implements IQRCodeService {
}
