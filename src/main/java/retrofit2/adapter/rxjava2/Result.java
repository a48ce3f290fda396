/*
 * The error and response factories reject null input and pass null to the constructor for the
 * other argument, so each call builds a Result from exactly one of the two.
 */
package retrofit2.adapter.rxjava2;

import java.util.Objects;

import javax.annotation.Nullable;

import retrofit2.Response;

public final class Result<T> {
    public Result(@Nullable Response<T> response, @Nullable Throwable error) {
    }

    public static <T> Result<T> error(Throwable error) {
        Objects.requireNonNull(error, "error == null");
        return new Result<>(null, error);
    }

    public static <T> Result<T> response(Response<T> response) {
        Objects.requireNonNull(response, "response == null");
        return new Result<>(response, null);
    }
}
