package com.obbedex.walnut.basicservice.module.qr;

/**
 * QR code service.
 */
public interface IQRCodeService {
}
