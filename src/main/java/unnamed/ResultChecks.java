package unnamed;

public final class ResultChecks {
    /** Throws the exception a failed Kotlin Result carries; a success passes. */
    public static void checkResult(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
