/*
 * Looks up templates by their code, and getByCode gives an empty Optional when no template
 * matches.
 */
package com.teldelio.communi.message.repository;

import com.teldelio.communi.message.domain.Template;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TemplateRepository extends JpaRepository<Template, String> {
    Optional<Template> getByCode(String code);
}
