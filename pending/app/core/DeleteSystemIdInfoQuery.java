/*
 * Room statement holder whose b() returns one of two DELETE statements on SystemIdInfo, chosen by
 * queryVariant.
 */
package app.core;

public final class DeleteSystemIdInfoQuery extends androidx.room.c {
    public final int queryVariant;

    public DeleteSystemIdInfoQuery(AppDatabase database, int queryVariant) {
        super(database);
        this.queryVariant = queryVariant;
    }

    @Override
    public final String b() {
        // Variant 0 also matches generation; every other value deletes all rows for the
        // work_spec_id.
        switch (this.queryVariant) {
            case 0:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            default:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
        }
    }
}
