/*
 * Turns Retrofit error responses into RestError objects. toRestError parses the error body with
 * one shared Gson into the requested RestError type and stamps it with the HTTP status.
 * unwrapHttpException applies this to an HttpException and passes other throwables through.
 */
package app.util3;

import com.google.gson.Gson;
import com.dorvono.peppersdk.model.error.RestError;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorUtils {

    public static final Gson gson = new Gson();

    public static RestError toRestError(Response<?> response) {
        return toRestError(response, com.dorvono.peppersdk.model.error.RestError.class);
    }

    public static RestError toRestError(Response<?> response,
                                        Class<? extends com.dorvono.peppersdk.model.error.RestError> errorBodyType) {
        try {
            ResponseBody errorBody = response.errorBody();
            // string() reads the body to its end, so it cannot be read again afterwards.
            String bodyString = errorBody.string();
            RestError restError = gson.fromJson(bodyString, errorBodyType);
            restError.setCode(response.code());
            return (RestError) restError;
        } catch (Exception e) {
            return new RestError(response.code(), response.message());
        }
    }

    public static Throwable unwrapHttpException(Throwable throwable) {
        if (throwable instanceof HttpException) {
            throwable = ErrorUtils.toRestError(((HttpException) throwable).response());
        }
        return throwable;
    }

}
