/*
 * Carries one user name and an email, with a Lombok builder, accessors, and empty and all-field
 * constructors.
 */
package com.fentafen.temperaturectrl.bean.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@ToString
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SingleUserNameBean {
    String userName;
    /** 用户邮箱 */
    String email;
}
