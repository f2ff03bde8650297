/*
 * Runs a Spring Boot context, obtains a spring-cloud registry, publishes one instance-change event
 * for the service "provider" with no instances, then closes the context.
 */
package example;

import com.alibaba.cloud.dubbo.registry.SpringCloudRegistryFactory;
import com.alibaba.cloud.dubbo.registry.event.ServiceInstancesChangedEvent;

import java.util.Collections;

import org.apache.dubbo.common.URL;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Plays the host: opens Dubbo's spring-cloud registry and publishes a change of the provider's instances.
 */
@SpringBootApplication
public class Example {

    public static void main(String[] args) {
        // try-with-resources shuts the context down before main returns, so a caller can check the
        // results right afterwards.
        try (ConfigurableApplicationContext context = SpringApplication.run(Example.class, args)) {
            // The registry is obtained before the event is published, so it already exists when
            // the event is delivered.
            new SpringCloudRegistryFactory().getRegistry(URL.valueOf("spring-cloud://localhost"));
            context.publishEvent(new ServiceInstancesChangedEvent("provider", Collections.emptyList()));
        }
    }
}
