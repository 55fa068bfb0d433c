package unnamed;

/**
 * The QR code view's builder, which TCLQRCodeView holds and hands out through getBuilder();
 * the code itself is made by setQrCode.
 */
public class QRCodeBuilder {
}
