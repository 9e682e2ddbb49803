package app.navigation;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import api.RestUtil;
import api.service.AuthApi;
import api.service.CallApi;
import api.service.LinkApi;
import api.service.PanelApi;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import storage.AppState;

/**
 * kind selects what supply() returns. Cases 2 to 5 each create a new service from the shared
 * RestUtil.retrofit value. The base URL is the system property BASE_URL_PROPERTY when set.
 */
public final class ApiSupplier<T> implements Function0<T> {
    public static final String BASE_URL_PROPERTY = "api.base.url";

    /** The kinds behind RestUtil's lazies: the Retrofit instance and the four services. */
    public static final class ApiSupplierTypes {
        public static final ApiSupplier<Retrofit> RetrofitClient = new ApiSupplier<>(1);
        public static final ApiSupplier<AuthApi> AuthService = new ApiSupplier<>(2);
        public static final ApiSupplier<LinkApi> LinkService = new ApiSupplier<>(3);
        public static final ApiSupplier<PanelApi> PanelService = new ApiSupplier<>(4);
        public static final ApiSupplier<CallApi> CallEventService = new ApiSupplier<>(5);
    }

    public final int kind;

    public ApiSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final T invoke() {
        return (T) supply();
    }

    public final Object supply() {
        switch (this.kind) {
            case 0:
                // AppState.prefs must be initialized first. The result is null when no token has
                // been stored.
                SharedPreferences sharedPreferences = AppState.prefs;
                if (sharedPreferences != null) {
                    return sharedPreferences.getString("TOKEN", null);
                }
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            case 1:
                // Builds the HTTP client and the Retrofit instance for the mobile API.
                HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                Intrinsics.checkNotNullParameter(unit, "unit");
                builder.readTimeout(30, unit);
                builder.writeTimeout(30, unit);
                builder.connectTimeout(30, unit);
                builder.addInterceptor(httpLoggingInterceptor);
                OkHttpClient client = builder.build();
                HttpUrl baseUrl = HttpUrl.get(System.getProperty(BASE_URL_PROPERTY, "https://api.intercom.example/mobile-api/"));
                List<String> pathSegments = baseUrl.pathSegments();
                // "…/mobile-api/" splits into the segments "mobile-api" and "", so the last one is
                // empty. Without the trailing slash the last segment would be "mobile-api" and
                // this throws.
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                Gson serializer = new Gson();
                // Retrofit puts its built-in converters (Unit for empty bodies) ahead of Gson, and
                // its default call adapters after any given ones.
                return new Retrofit.Builder().client(client).baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create(serializer)).build();
            case 2:
                return RestUtil.retrofit.getValue().create(AuthApi.class);
            case 3:
                return RestUtil.retrofit.getValue().create(LinkApi.class);
            case 4:
                return RestUtil.retrofit.getValue().create(PanelApi.class);
            case 5:
                return RestUtil.retrofit.getValue().create(CallApi.class);
            // Case 6 and the default both return a new MutableLiveData.
            case 6:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
