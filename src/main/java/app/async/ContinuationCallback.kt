/*
 * Adapts OkHttp and Retrofit callbacks to one suspended caller. Every callback resumes the same
 * continuation, which accepts only one resume, so an instance serves a single call.
 */
package app.async

import app.core.ApiException
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import retrofit2.Call as RetrofitCall
import retrofit2.Callback as RetrofitCallback
import retrofit2.Response as RetrofitResponse

// Resumes a suspended caller from an OkHttp or Retrofit callback.
class ContinuationCallback(
  val continuation: CancellableContinuation<Any?>
) : Callback, RetrofitCallback<Any?> {
  override fun onFailure(call: Call, e: IOException) {
    continuation.resumeWith(Result.failure(e))
  }

  override fun onResponse(call: Call, response: Response) {
    // The response is closed if the caller was cancelled meanwhile
    continuation.resume(response) { response.close() }
  }

  override fun onFailure(call: RetrofitCall<Any?>, t: Throwable) {
    continuation.resumeWith(Result.failure(t))
  }

  override fun onResponse(call: RetrofitCall<Any?>, response: RetrofitResponse<Any?>) {
    // Non-2xx responses resume with an ApiException wrapping the response; a success may still
    // deliver a null body.
    if (response.isSuccessful) {
      continuation.resumeWith(Result.success(response.body()))
    } else {
      continuation.resumeWith(Result.failure(ApiException(response)))
    }
  }
}
