package unnamed;

/** A UVC camera on the USB host port, matched by vendor and product id. */
public final class UsbInput extends InputSource {
    public final int vendorId;
    public final int productId;
    public final String name;

    public UsbInput(int vendorId, int productId, String name) {
        super("usb:" + vendorId + ":" + productId);
        this.vendorId = vendorId;
        this.productId = productId;
        this.name = name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    @Override
    public String getDetail() {
        return String.format("USB UVC · %04x:%04x", vendorId, productId);
    }
}
