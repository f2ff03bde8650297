package cn.org.torlania.starter;

import org.springframework.context.annotation.ComponentScan;

/**
 * Registers every component under cn.org.torlania, including this starter's config package.
 */
@ComponentScan(value = "cn.org.torlania")
public  class TorlaNiaAutoConfigure {


}
