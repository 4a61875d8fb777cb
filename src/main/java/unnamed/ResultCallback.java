package unnamed;

/** ActivityResultCallback: receives an activity or permission result. */
public interface ResultCallback {
    void onResult(Object result);
}
