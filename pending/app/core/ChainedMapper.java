/*
 * Mapper whose opcode picks the job: 0 calls a two-argument mapper with the stored second value
 * and the input; 1 maps the input to a source and wraps it with a nested opcode-0 mapper; any
 * other opcode runs a selector over the input stream and observes the result on the stored
 * scheduler.
 */
package app.core;

public final class ChainedMapper implements Mapper {
    public final int opcode;
    public final Object first;
    public final Object second;

    public ChainedMapper(int opcode, Object first, Object second) {
        this.opcode = opcode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object o) {
        int opcode = this.opcode;
        Object second = this.second;
        Object first = this.first;
        switch (opcode) {
            case 0:
                return ((BiMapper) first).apply(second, o);
            case 1:
                Object mapped = ((Mapper) second).apply(o);
                Checks.requireNonNull(mapped, "The mapper returned a null ObservableSource");
                StreamSource source = (StreamSource) mapped;

                // The nested mapper stores o as its second value, so the two-argument mapper later
                // gets o first and the inner item second.
                return new io.reactivex.internal.operators.observable.b0(source, new ChainedMapper(0, (BiMapper) first, o), 4);
            default:
                ObservableStream stream = (ObservableStream) o;
                Object selected = ((Mapper) first).apply(stream);
                Checks.requireNonNull(selected, "The selector returned a null ObservableSource");
                return ObservableStream.wrap((StreamSource) selected).observeOn((Scheduler) second);
        }
    }
}
