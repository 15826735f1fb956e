// Stand-in for the online payment gateway. Online payment is a billing service of a payment
// provider, which is not rebuilt here: this stand-in takes the order and always answers unpaid
// (declined), so nothing is ever recorded as paid through it.
package payment.gateway;

public final class PaymentGateway {

    private PaymentGateway() {
    }

    /** The gateway's answer to one checkout. */
    public static final class Result {
        /** Always false here. */
        public final boolean paid;
        public final String message;

        Result(boolean paid, String message) {
            this.paid = paid;
            this.message = message;
        }
    }

    /** Asks the gateway to collect amount for orderId; the answer is always a decline. */
    public static Result checkout(String orderId, String amount) {
        return new Result(false, "Payment of " + amount + " for " + orderId
                + " was not made: online payment is not available. Please pay by bank transfer.");
    }
}
