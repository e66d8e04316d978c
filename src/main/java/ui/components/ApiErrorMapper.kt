package ui.components

import api.errors.GenericConnectionException
import api.errors.InvalidCredentialsException
import api.errors.ServiceUnavailableException
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException
import com.jalromex.sleepstories.data.account.ApiError
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.net.HttpURLConnection
import java.util.concurrent.ExecutionException

/**
 * Turns failed backend calls into the app's errors. A REST error reply carries the JSON body
 * {"message", "code", "urlRedirect"} (ApiError); sign-in failures come from the Cognito user pool.
 */
object ApiErrorMapper {

    val instance: ApiErrorMapper
        get() = this

    private val errorAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(ApiError::class.java)

    /** The ApiError in an error body; one with a null message when there is none or it is not JSON. */
    fun parseError(body: ResponseBody?): ApiError =
        try {
            body?.string()?.let { errorAdapter.fromJson(it) }
        } catch (e: IOException) {
            null
        } ?: ApiError(null)

    fun parseApiError(retrofit: Retrofit, response: Response<*>): ApiError =
        try {
            response.errorBody()?.let {
                retrofit.responseBodyConverter<ApiError>(ApiError::class.java, arrayOf<Annotation>()).convert(it)
            }
        } catch (e: IOException) {
            null
        } ?: ApiError(null)

    fun mapError(retrofit: Retrofit, response: Response<*>): ApiError = parseApiError(retrofit, response)

    /** The server's message of an error body, as an exception. */
    fun parseErrorBody(body: ResponseBody?): Throwable = Exception(parseError(body).message)

    fun mapErrorBody(body: ResponseBody?): Throwable = parseErrorBody(body)

    fun map(body: ResponseBody?): Throwable = parseErrorBody(body)

    /** 401 means the sign-in is no longer valid; 503 that the purchase belongs to another account. */
    fun parseHttpError(exception: HttpException, body: ResponseBody?): Throwable? {
        val message = parseError(body).message
        return when (exception.code()) {
            HttpURLConnection.HTTP_UNAUTHORIZED -> InvalidCredentialsException(exception)
            HttpURLConnection.HTTP_UNAVAILABLE -> ServiceUnavailableException(message, exception)
            else -> Exception(message ?: exception.message(), exception)
        }
    }

    /** The failure inside a wrapper that only carries it (a failed future). */
    fun unwrap(throwable: Throwable?): Throwable? =
        if (throwable is ExecutionException && throwable.cause != null) throwable.cause else throwable

    fun mapThrowable(throwable: Throwable?): Throwable? =
        when (val error = unwrap(throwable)) {
            null -> null
            is HttpException -> parseHttpError(error, error.response()?.errorBody())
            is NotAuthorizedException, is UserNotFoundException -> InvalidCredentialsException(error)
            is IOException -> GenericConnectionException(error)
            else -> error
        }

    fun mapThrowable(mapper: ApiErrorMapper, throwable: Throwable): Throwable = mapper.mapError(throwable)

    fun mapException(throwable: Throwable): Throwable? = mapThrowable(throwable)

    fun mapError(throwable: Throwable?): Throwable = mapThrowable(throwable) ?: GenericConnectionException(null)
}
