// Stand-in for ReturnResult of the maker's framework, which is not published.
package com.teldelio.beast.data.message;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ReturnResult {
    private boolean success;
    private String message;
    private Object data;
}
