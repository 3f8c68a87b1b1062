package app.measurement;

/**
 * The network component; it needs no set-up of its own.
 */
public final class NetworkComponent extends BaseComponentWithHandler {

    public NetworkComponent(MeasurementApp app) {
        super(app);
    }

    /**
     * False, since this component has nothing of its own to set up.
     */
    @Override
    public boolean onInitializeComponent() {
        return false;
    }
}
