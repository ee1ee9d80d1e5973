package app.measurement;

import component.Component;

/**
 * Stand-in for Play services measurement's network component base (not served).
 */
public abstract class NetworkTask extends Component {
    public NetworkTask(ServiceContext host) {
        super(host);
    }

    public abstract boolean shouldCompress();
}
