package adapter;

/**
 * Where the box list is shown: at the store (boxes read before leaving) or at the customer's
 * address (boxes read at the door).
 */
public enum BoxLocation {
    AT_STORE,
    /**
     * Only this value makes BoxAdapter show the at-address scan flags.
     */
    AT_CUSTOMER_ADDRESS
}
