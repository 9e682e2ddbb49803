package app.navigation;

import X5.w_2;
import X5.x_2;

import android.content.SharedPreferences;

import androidx.lifecycle.H_2;

import api.RestUtil;
import api.service.AuthApi;
import api.service.CameraApi;
import api.service.DeviceApi;
import api.service.UserApi;

import by.garrador.homeid.activity.CameraActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import o6.K_2;
import o6.Q_2;

import storage.AppState;

import w5.i_2;

/**
 * kind selects what b() returns. Cases 2 to 5 each create a new service from the shared
 * RestUtil.retrofit value.
 */
public final class ApiSupplier implements v5.a_2 {
    public final int kind;

    public ApiSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                // AppState.prefs must be initialized first. The result is null when no token has
                // been stored.
                int i = CameraActivity.initMarker;
                SharedPreferences sharedPreferences = AppState.prefs;
                if (sharedPreferences != null) {
                    return sharedPreferences.getString("TOKEN", null);
                }
                i_2.l("prefs");
                throw null;
            case 1:
                // Builds the HTTP client and the Retrofit instance for the mobile API.
                l6.b_2 httpLoggingInterceptor = new l6.b_2();
                httpLoggingInterceptor.b = 4;
                w_2 builder = new w_2();
                TimeUnit unit = TimeUnit.SECONDS;
                i_2.f(unit, "unit");
                builder.x = Y5.b_2.b(unit);
                builder.w = Y5.b_2.b(unit);
                builder.v = Y5.b_2.b(unit);
                builder.c.add(httpLoggingInterceptor);
                x_2 client = new x_2(builder);
                K_2 platform = K_2.c;
                ArrayList converterFactories = new ArrayList();
                ArrayList adapterFactories = new ArrayList();
                X5.q_2 urlBuilder = new X5.q_2();
                urlBuilder.c(null, "https://api.intercom.example/mobile-api/");
                X5.r_2 baseUrl = urlBuilder.a();
                ArrayList pathSegments = baseUrl.f;
                // "…/mobile-api/" splits into the segments "mobile-api" and "", so the last one is
                // empty. Without the trailing slash the last segment would be "mobile-api" and
                // this throws.
                if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                    throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                }
                q4.k_2 serializer = new q4.k_2();
                converterFactories.add(new p6.a_2(serializer));
                Executor executor = platform.a();
                ArrayList adapterFactoriesCopy = new ArrayList(adapterFactories);
                o6.o_2 executorFactory = new o6.o_2(executor);
                // When platform.a is set, o6.j.a is placed ahead of the executor factory.
                if (platform.a) {
                    adapterFactoriesCopy.addAll(Arrays.asList(new o6.d_2[]{o6.j.a, executorFactory}));
                } else {
                    adapterFactoriesCopy.addAll(Collections.singletonList(executorFactory));
                }
                // The capacity fits exactly: the built-in converters, the given factories, and one
                // more when platform.a is set.
                ArrayList converterFactoriesCopy = new ArrayList(converterFactories.size() + 1 + (platform.a ? 1 : 0));
                o6.b_2 builtInConverters = new o6.b_2();
                builtInConverters.a = true;
                // Built-in converters go first, so they are tried before the serializer factory.
                converterFactoriesCopy.add(builtInConverters);
                converterFactoriesCopy.addAll(converterFactories);
                converterFactoriesCopy.addAll(platform.a ? Collections.singletonList(o6.x_2.a) : Collections.emptyList());
                // Both lists are wrapped as unmodifiable, so the built instance cannot gain
                // factories later.
                return new Q_2(client, baseUrl, Collections.unmodifiableList(converterFactoriesCopy), Collections.unmodifiableList(adapterFactoriesCopy));
            case 2:
                RestUtil restUtil = RestUtil.INSTANCE;
                return (AuthApi) ((Q_2) RestUtil.retrofit.getValue()).b(AuthApi.class);
            case 3:
                RestUtil restUtil2 = RestUtil.INSTANCE;
                return (DeviceApi) ((Q_2) RestUtil.retrofit.getValue()).b(DeviceApi.class);
            case 4:
                RestUtil restUtil3 = RestUtil.INSTANCE;
                return (UserApi) ((Q_2) RestUtil.retrofit.getValue()).b(UserApi.class);
            case 5:
                RestUtil restUtil4 = RestUtil.INSTANCE;
                return (CameraApi) ((Q_2) RestUtil.retrofit.getValue()).b(CameraApi.class);
            // Case 6 and the default both return a new H_2.
            case 6:
                return new H_2();
            default:
                return new H_2();
        }
    }
}
