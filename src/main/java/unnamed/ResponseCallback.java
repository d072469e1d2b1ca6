package unnamed;

/**
 * Callback pair for a retrofit2 call: onResponse gets the call and its Response, and onFailure
 * gets the call and the Throwable.
 */
public interface ResponseCallback<T> {

    void onResponse(retrofit2.Call<T> call, retrofit2.Response<T> body);

    void onFailure(retrofit2.Call<T> call, Throwable t);
}
