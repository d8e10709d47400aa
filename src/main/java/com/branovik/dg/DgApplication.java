/*
 * Spring Boot entry point that scans every com.branovik package for components and Feign clients,
 * and registers the interfaces in any dao package as MyBatis mappers.
 */
package com.branovik.dg;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication(scanBasePackages = "com.branovik")
@MapperScan("com.branovik.**.dao")
@EnableFeignClients("com.branovik")
public class DgApplication {

    public static void main(String[] args) {
        SpringApplication.run(DgApplication.class, args);
    }
}
